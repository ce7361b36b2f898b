/*
 * Stand-in for org.infinitenature.commons.pagination.impl.PageImpl, which no registry serves: the Page that
 * AlnovoClient.find answers.
 */
package org.infinitenature.commons.pagination.impl;

import java.util.List;

import org.infinitenature.commons.pagination.Page;
import org.infinitenature.commons.pagination.PageRequest;

public class PageImpl<T> implements Page<T>
{
	private final List<T> content;
	private final PageRequest pageRequest;
	private final long total;

	public PageImpl(List<T> content, PageRequest pageRequest, long total)
	{
		this.content = content;
		this.pageRequest = pageRequest;
		this.total = total;
	}

	@Override
	public List<T> getContent()
	{
		return content;
	}

	@Override
	public long getTotalElements()
	{
		return total;
	}

	@Override
	public String toString()
	{
		return "page " + pageRequest.getPage() + " of " + total + ": " + content;
	}
}
