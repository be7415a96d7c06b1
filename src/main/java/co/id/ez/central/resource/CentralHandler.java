package co.id.ez.central.resource;

import co.id.ez.system.core.etc.req.RequiredFields;
import co.id.ez.system.core.ex.ServiceException;
import co.id.ez.system.core.rc.RC;

import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.UriInfo;

import java.util.UUID;

import org.json.JSONObject;

/**
 * A new subclass instance is made for each request, so each request gets its own corelation_id.
 */
public abstract class CentralHandler {

	/**
	 * Tells the log lines of one request apart.
	 */
	protected final String corelation_id = UUID.randomUUID().toString();

	public CentralHandler(UriInfo uriInfo) {
	}

	/**
	 * Must return an object holding a "detail" object, because handle passes only that to
	 * performHandler.
	 */
	public abstract JSONObject validateMessage(HttpHeaders pHeaders, String pRequest, RequiredFields pRequiredField);

	public abstract String performHandler(JSONObject request);

	public abstract RequiredFields getRequiredFields();

	public JSONObject constructErrorResponse(RC pRC, String pMessage) {
		return new JSONObject()
				.put("rc", pRC.getCode())
				.put("rcm", pMessage);
	}

	/**
	 * Runs a request: validates it, then handles its detail. A ServiceException is answered with
	 * its RC and message.
	 */
	public String handle(HttpHeaders pHeaders, String pRequest) {
		try {
			JSONObject tRequest = validateMessage(pHeaders, pRequest, getRequiredFields());
			return performHandler(tRequest.getJSONObject("detail"));
		} catch (ServiceException e) {
			// Only a ServiceException becomes an error body. Any other exception, such as a
			// JSONException for a missing detail, propagates out of handle.
			return constructErrorResponse(e.getRC(), e.getMessage()).toString();
		}
	}

}
