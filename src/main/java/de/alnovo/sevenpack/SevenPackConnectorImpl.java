/*
 * Downloads a sevenpack XML document from a configurable URL, turns it into a SevenPack through
 * XMLTransformer and returns its publications. loadByCiteId calls findPublications and scans the
 * result, so each lookup downloads the whole document again. Request, parse and URL errors are
 * logged and yield an empty list instead of an exception. The url must be set, by constructor or
 * setter, before any lookup.
 */
package de.alnovo.sevenpack;

import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.StopWatch;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

/**
 * connect to sevenpack
 * 
 */
public class SevenPackConnectorImpl implements SevenPackConnector {
	private static final Logger logger = Logger.getLogger(SevenPackConnectorImpl.class);
	private String url;

	/** transformer for xml handling. */
	private final XMLTransformer xmlTransformer = new XMLTransformer();

	/** HttpClient performing the request. */
	private final HttpClient httpClient;

	/**
	 * Only plain http is registered here, so a URL with any other scheme makes execute throw,
	 * which findPublications turns into an empty list.
	 */
	public SevenPackConnectorImpl() {
		final SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));

		final ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(schemeRegistry);
		// The thread-safe pool lets one shared connector serve concurrent callers, up to 80 open
		// connections.
		cm.setMaxTotal(80);
		httpClient = new DefaultHttpClient(cm);
	}

	public SevenPackConnectorImpl(final String url) {
		this();
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(final String url) {
		this.url = url;
	}

	@Override
	public List<Publication> findPublications() {
		try {
			// A null or malformed url throws here and ends in the catch below, returning an empty
			// list.
			final URI uri = new URI(url);
			final HttpGet get = new HttpGet(uri);

			final StopWatch stopWatch = new StopWatch();
			stopWatch.start();

			final HttpResponse response = httpClient.execute(get);

			stopWatch.stop();
			// getTime is in milliseconds and integer division truncates, so 1999 ms logs as 1
			// second.
			logger.info(new StringBuilder("needed ").append(stopWatch.getTime() / 1000).append(" seconds for answer from ")
					.append(url).toString());

			final HttpEntity entity = response.getEntity();
			if (entity != null) {
				final String responseString = EntityUtils.toString(entity);
				logger.debug(responseString);

				// The encoding turns the string back into bytes for the parser; a
				// SevenPackException from xml2Bean is caught below.
				final SevenPack sevenPack = (SevenPack) xmlTransformer.xml2Bean(responseString, "ISO-8859-1");
				return sevenPack.getPublications();
			} else {
				logger.warn("response was empty");
				return Collections.emptyList();
			}

		} catch (final Exception e) {
			logger.error(new StringBuilder("Error accesing SevenPack on url ").append(url).toString(), e);
			return Collections.emptyList();
		}
	}

	@Override
	public Publication loadByCiteId(final String citeIdParam) {
		// A null or blank id returns null without sending a request.
		if (StringUtils.isNotBlank(citeIdParam)) {
			final List<Publication> publications = findPublications();
			for (final Iterator iterator = publications.iterator(); iterator.hasNext();) {
				final Publication publication = (Publication) iterator.next();
				// The first match is returned, so later publications with a duplicate cite id are
				// never reached.
				if (StringUtils.equals(citeIdParam, publication.getCiteId())) {
					return publication;
				}
			}
		}
		return null;
	}
}
