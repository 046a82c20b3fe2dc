package com.pelberel.nm.frontend.commands;

/**
 * A <CODE>CommandIF</CODE> marker interface for command classes.
 *
 */
public interface CommandIF
{
}
