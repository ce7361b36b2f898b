/*
 * Serializable bean for a journal's name, volume and page range, all plain strings;
 * AlnovoExample.publication sets volume "12" and pages "1-20" for every journal it builds.
 */
package de.alnovo.business;

import java.io.Serializable;

public class Journal implements Serializable
{
	private String name;
	private String volume;
	private String pages;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getVolume()
	{
		return volume;
	}

	public void setVolume(String volume)
	{
		this.volume = volume;
	}

	public String getPages()
	{
		return pages;
	}

	public void setPages(String pages)
	{
		this.pages = pages;
	}
}
