package com.ixmero.urolife.model;

/**
 * Classe che contiene un flag statico di abilitazione.
 */
public class FeatureFlags 
{
	/**
	 * Public mutable switch, true by default; any code can change it.
	 */
	public static boolean enabled = true;
}
