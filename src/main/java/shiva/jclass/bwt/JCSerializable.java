package shiva.jclass.bwt;

import sunw.io.Serializable;

/**
 * Declares no members, so implementing it amounts to implementing sunw.io.Serializable.
 */
public interface JCSerializable extends Serializable
{
}
