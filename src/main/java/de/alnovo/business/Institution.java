/*
 * Serializable bean that holds only an institution's name, with no checks.
 */
package de.alnovo.business;

import java.io.Serializable;

public class Institution implements Serializable
{
	private String name;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
