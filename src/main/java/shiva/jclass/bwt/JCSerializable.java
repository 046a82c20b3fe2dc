package shiva.jclass.bwt;

import java.io.Serializable;

/**
 * Declares no members, so implementing it amounts to implementing java.io.Serializable.
 */
public interface JCSerializable extends Serializable
{
}
