package co.id.ez.central;

import co.id.ez.central.resource.DepositResource;

import java.net.URI;

import org.glassfish.grizzly.http.server.HttpServer;
import org.glassfish.jersey.grizzly2.httpserver.GrizzlyHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

public class CentralService {

	/**
	 * The returned server is already listening; the caller must stop it.
	 */
	public static HttpServer start(String pBaseUri) {
		return GrizzlyHttpServerFactory.createHttpServer(URI.create(pBaseUri), new ResourceConfig(DepositResource.class));
	}

	/**
	 * Serves at the base URI given as the first argument, else at http://localhost:8080/, until stopped.
	 */
	public static void main(String[] pArgs) throws InterruptedException {
		start(pArgs.length > 0 ? pArgs[0] : "http://localhost:8080/");
		// Keeps main alive while the server's own threads serve requests.
		Thread.currentThread().join();
	}

}
