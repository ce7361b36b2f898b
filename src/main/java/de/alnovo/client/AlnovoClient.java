/*
 * Implements AlnovoModel by calling a REST service through a Spring RestTemplate and converting
 * the Publication records it returns into SurveyPublication objects. setUrl must run before any
 * request, because every endpoint path is appended to that base string. Listing and search
 * responses arrive as SearchResult and pass through the list map overload, while single lookups
 * map one Publication. The turboveg lookup answers null when the id is blank or the request or
 * mapping throws, whereas the cite-id lookup answers SurveyPublication.NO_PUBLICATION in those
 * cases and for an empty body.
 */
package de.alnovo.client;

import de.alnovo.business.Publication;
import de.alnovo.business.PublicationSearch;
import de.alnovo.business.SearchResult;
import de.unigreifswald.botanik.floradb.model.AlnovoModel;
import de.unigreifswald.botanik.floradb.types.Journal;
import de.unigreifswald.botanik.floradb.types.SurveyPublication;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.infinitenature.commons.pagination.Page;
import org.infinitenature.commons.pagination.PageRequest;
import org.infinitenature.commons.pagination.impl.PageImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

public class AlnovoClient implements Serializable, AlnovoModel
{
	private static final Logger LOGGER = LoggerFactory.getLogger(AlnovoClient.class);
	private RestTemplate restTemplate = new RestTemplate();
	/**
	 * Endpoint paths are appended to this base with no separator added, so it needs a trailing
	 * slash.
	 */
	private String url;
	private String user;
	private String password;

	/**
	 * Swaps in an Apache HttpComponents request factory whose connect and read timeouts are each
	 * 60 * 1000 ms, i.e. 60 seconds.
	 */
	public AlnovoClient()
	{
		HttpComponentsClientHttpRequestFactory rf = new HttpComponentsClientHttpRequestFactory();
		rf.setConnectTimeout(60 * 1000);
		rf.setReadTimeout(60 * 1000);
		restTemplate.setRequestFactory(rf);
	}

	/**
	 * Fetches every publication with a GET on "publications" and maps the content list of the
	 * SearchResult in its order.
	 */
	@Override
	public List<SurveyPublication> findAll()
	{
		final SearchResult response = restTemplate
				.exchange(url + "publications", HttpMethod.GET, new HttpEntity<>(createHeaders()), SearchResult.class)
				.getBody();
		if (LOGGER.isDebugEnabled())
		{
			LOGGER.debug("Response: {}", response);
		}
		return map(response.getContent());
	}

	/**
	 * Builds a new list in input order, converting each element with the single-record overload.
	 */
	private List<SurveyPublication> map(final List<Publication> asList)
	{
		final List<SurveyPublication> publications = new ArrayList<>();
		for (final Publication publication : asList)
		{
			publications.add(map(publication));
		}
		return publications;
	}

	/**
	 * Passes id, turbovegId, year, the prettyAuthorString label, title, type and citeId to the
	 * constructor; a present journal's name becomes the title of a new floradb Journal, with
	 * volume and pages copied, and without one no journal is set.
	 */
	private SurveyPublication map(final Publication publication)
	{
		final SurveyPublication surveyPublication = new SurveyPublication(publication.getId(),
				publication.getTurbovegId(), publication.getYear(), publication.prettyAuthorString(),
				publication.getTitle(), publication.getType(), publication.getCiteId());
		if (publication.getJournal() != null)
		{
			Journal journal = new Journal();
			journal.setTitle(publication.getJournal().getName());
			journal.setVolume(publication.getJournal().getVolume());
			journal.setPages(publication.getJournal().getPages());
			surveyPublication.setJournal(journal);
		}
		return surveyPublication;
	}

	/**
	 * Every request builds its headers here, so a header added in this method applies to all
	 * calls.
	 */
	HttpHeaders createHeaders()
	{
		return new HttpHeaders();
	}

	/**
	 * Posts to the singular "publication" path and returns the response body as the saved record.
	 */
	public Publication savePublication(final Publication publication)
	{
		final HttpEntity<Publication> entity = new HttpEntity<>(publication, createHeaders());

		return restTemplate.exchange(url + "publication", HttpMethod.POST, entity, Publication.class).getBody();
	}

	public Publication getPublication(long publicationId)
	{
		final ResponseEntity<Publication> exchange = restTemplate.exchange(url + "publications/" + publicationId,
				HttpMethod.GET, new HttpEntity<>(createHeaders()), Publication.class);
		return exchange.getBody();
	}

	/**
	 * A null response body makes map throw inside the try block, so that case is also logged and
	 * ends in null.
	 */
	public SurveyPublication findByTurboveg2Id(final String turboveg2Id)
	{
		if (StringUtils.isNotBlank(turboveg2Id))
		{

			try
			{
				LOGGER.debug("Getting pulbication with turboveg2Id: {}", turboveg2Id);
				final ResponseEntity<Publication> exchange = restTemplate.exchange(
						url + "publications/turboveg/" + turboveg2Id, HttpMethod.GET, new HttpEntity<>(createHeaders()),
						Publication.class);
				return map(exchange.getBody());
			}
			catch (Exception e)
			{
				LOGGER.error("Error loading publication by tubrovegId:" + turboveg2Id, e);
			}
		}
		return null;
	}

	public SurveyPublication findByCiteId(final String citeId)
	{
		if (StringUtils.isNotBlank(citeId))
		{
			try
			{
				// A fresh random id per call goes both into the log line and the query string,
				// tying this log entry to its request.
				final String reqId = UUID.randomUUID().toString();
				LOGGER.info("Getting pulbication with citeId: {} and requestId {}.", citeId, reqId);
				final ResponseEntity<Publication> exchange = restTemplate.exchange(
						url + "publications/citeId/" + citeId + "?reqId=" + reqId,
						HttpMethod.GET, new HttpEntity<>(createHeaders()), Publication.class);
				final Publication publication = exchange.getBody();
				if (publication != null)
				{
					return map(publication);
				}
				else
				{
					return SurveyPublication.NO_PUBLICATION;
				}
			}
			catch (final Exception e)
			{
				LOGGER.error("Error loading publication by citeId:" + citeId, e);
			}
		}
		return SurveyPublication.NO_PUBLICATION;
	}

	/**
	 * Example: pageRequest page 1 becomes index 0; a null sort order is sent as null instead of
	 * its string form, and the page total comes from the result's totalElements.
	 */
	@Override
	public Page<SurveyPublication> find(String title, String author, String turbovegId, PageRequest pageRequest)
	{
		// the search service expects a zero-based page index
		final PublicationSearch search = new PublicationSearch(title, author, turbovegId, pageRequest.getPage() - 1,
				pageRequest.getPageSize(), pageRequest.getSortField(),
				pageRequest.getSortOrder() != null ? pageRequest.getSortOrder().toString() : null);
		final SearchResult result = restTemplate.postForObject(url + "publications/searchNG", search,
				SearchResult.class);
		return new PageImpl<>(map(result.getContent()), pageRequest, result.getTotalElements());
	}

	/**
	 * Wraps the array as a fixed-size list view and delegates to the list overload.
	 */
	private List<SurveyPublication> map(final Publication[] body)
	{
		return map(Arrays.asList(body));
	}

	public void setUrl(final String url)
	{
		this.url = url;

	}

	public void setUser(final String user)
	{
		this.user = user;

	}

	public void setPassword(final String password)
	{
		this.password = password;

	}

	/**
	 * Joins user and password with a colon, Base64-encodes their US-ASCII bytes and prefixes
	 * "Basic ", the HTTP Basic authentication header value.
	 */
	@SuppressWarnings("unused")
	private String createAuthHeader()
	{
		final String auth = user + ":" + password;
		final byte[] encodedAuth = Base64.getEncoder().encode(auth.getBytes(Charset.forName("US-ASCII")));
		return "Basic " + new String(encodedAuth);
	}

}
