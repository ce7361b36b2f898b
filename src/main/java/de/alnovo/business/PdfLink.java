/*
 * Serializable bean holding one URL string, with no check of its form.
 */
package de.alnovo.business;

import java.io.Serializable;

public class PdfLink implements Serializable
{
	private String url;

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}
}
