/*
 * Stand-in for floradb's AlnovoModel (floradb is not published): the interface through which floradb uses
 * AlnovoClient, with the two methods AlnovoClient overrides.
 */
package de.unigreifswald.botanik.floradb.model;

import de.unigreifswald.botanik.floradb.types.SurveyPublication;

import java.util.List;

import org.infinitenature.commons.pagination.Page;
import org.infinitenature.commons.pagination.PageRequest;

public interface AlnovoModel
{
	List<SurveyPublication> findAll();

	Page<SurveyPublication> find(String title, String author, String turbovegId, PageRequest pageRequest);
}
