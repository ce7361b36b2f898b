/*
 * Holds a person's last and first name as a serializable bean; AlnovoServiceStandIn's author
 * search finds a query within either name, ignoring case.
 */
package de.alnovo.business;

import java.io.Serializable;

public class Author implements Serializable
{
	private String lastName;
	private String firstName;

	public String getLastName()
	{
		return lastName;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}
}
