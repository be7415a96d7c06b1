/*
 * Exposes one JSON POST endpoint, deposit/download/version-check, which passes the raw body and
 * headers to a new VersionCheckHandler per request and returns its answer unchanged.
 */
package co.id.ez.central.resource;

import co.id.ez.central.deposit.handler.VersionCheckHandler;

import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.UriInfo;

@Path("deposit/download")
@Produces(MediaType.APPLICATION_JSON)
public class DepositResource {

	@POST
	@Path("version-check")
	public String versionCheck(@Context UriInfo pUriInfo, @Context HttpHeaders pHeaders, String pRequest) {
		return new VersionCheckHandler(pUriInfo).handle(pHeaders, pRequest);
	}

}
