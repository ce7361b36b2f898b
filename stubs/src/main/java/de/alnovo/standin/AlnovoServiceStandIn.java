/*
 * Stand-in for the Alnovo publication service, a REST server that cannot be had here, and for a sevenpack
 * site's XML export. It keeps publications in memory and answers the paths that AlnovoClient calls, and GET
 * /sevenpack with the bytes of the sevenpack file it was started with.
 */
package de.alnovo.standin;

import de.alnovo.business.Publication;
import de.alnovo.business.PublicationSearch;
import de.alnovo.business.SearchResult;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class AlnovoServiceStandIn implements HttpHandler
{
	private final ObjectMapper mapper = Jackson2ObjectMapperBuilder.json().build();
	private final Map<Long, Publication> publications = new LinkedHashMap<>();
	private final byte[] sevenpack;

	private AlnovoServiceStandIn(byte[] sevenpack)
	{
		this.sevenpack = sevenpack;
	}

	/**
	 * Starts the stand-in on localhost; port 0 takes a free one.
	 */
	public static HttpServer start(int port, String sevenpackFile) throws IOException
	{
		final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", new AlnovoServiceStandIn(Files.readAllBytes(Paths.get(sevenpackFile))));
		server.start();
		return server;
	}

	/**
	 * @param args
	 *            the port and the sevenpack XML file
	 */
	public static void main(String[] args) throws IOException
	{
		final HttpServer server = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("Alnovo service stand-in on http://localhost:" + server.getAddress().getPort() + "/");
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException
	{
		final String path = exchange.getRequestURI().getPath();
		Object answer = null;
		if ("POST".equals(exchange.getRequestMethod()))
		{
			if (path.equals("/publication"))
			{
				answer = save(mapper.readValue(exchange.getRequestBody(), Publication.class));
			}
			else if (path.equals("/publications/searchNG"))
			{
				answer = search(mapper.readValue(exchange.getRequestBody(), PublicationSearch.class));
			}
		}
		else if (path.equals("/sevenpack"))
		{
			exchange.getResponseHeaders().set("Content-Type", "text/xml");
			send(exchange, 200, sevenpack);
			return;
		}
		else if (path.equals("/publications"))
		{
			answer = result(new ArrayList<>(publications.values()), publications.size());
		}
		else if (path.startsWith("/publications/turboveg/"))
		{
			answer = first(path.substring("/publications/turboveg/".length()), Publication::getTurbovegId);
		}
		else if (path.startsWith("/publications/citeId/"))
		{
			answer = first(path.substring("/publications/citeId/".length()), Publication::getCiteId);
		}
		else if (path.startsWith("/publications/"))
		{
			answer = first(path.substring("/publications/".length()), p -> String.valueOf(p.getId()));
		}
		if (answer == null)
		{
			send(exchange, 404, new byte[0]);
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		send(exchange, 200, mapper.writeValueAsBytes(answer));
	}

	private Publication save(Publication publication)
	{
		if (publication.getId() == null)
		{
			publication.setId(publications.keySet().stream().max(Long::compare).orElse(0L) + 1);
		}
		publications.put(publication.getId(), publication);
		return publication;
	}

	private Publication first(String value, Function<Publication, String> property)
	{
		return publications.values().stream().filter(p -> value.equals(property.apply(p))).findFirst().orElse(null);
	}

	private SearchResult search(PublicationSearch search)
	{
		final List<Publication> matches = publications.values().stream()
				.filter(p -> StringUtils.isBlank(search.getTitle())
						|| StringUtils.containsIgnoreCase(p.getTitle(), search.getTitle()))
				.filter(p -> StringUtils.isBlank(search.getAuthor()) || hasAuthor(p, search.getAuthor()))
				.filter(p -> StringUtils.isBlank(search.getTurbovegId())
						|| search.getTurbovegId().equals(p.getTurbovegId()))
				.collect(Collectors.toList());
		if (StringUtils.isNotBlank(search.getSortField()))
		{
			final Comparator<Publication> order = Comparator.comparing(
					p -> (Comparable) new BeanWrapperImpl(p).getPropertyValue(search.getSortField()),
					Comparator.nullsFirst(Comparator.naturalOrder()));
			matches.sort("DESC".equalsIgnoreCase(search.getSortOrder()) ? order.reversed() : order);
		}
		return result(matches.stream().skip((long) search.getPage() * search.getSize()).limit(search.getSize())
				.collect(Collectors.toList()), matches.size());
	}

	private static boolean hasAuthor(Publication publication, String name)
	{
		return publication.getAuthors() != null && publication.getAuthors().values().stream()
				.anyMatch(a -> StringUtils.containsIgnoreCase(a.getLastName(), name)
						|| StringUtils.containsIgnoreCase(a.getFirstName(), name));
	}

	private static SearchResult result(List<Publication> content, long total)
	{
		final SearchResult result = new SearchResult();
		result.setContent(content);
		result.setTotalElements(total);
		return result;
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException
	{
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
