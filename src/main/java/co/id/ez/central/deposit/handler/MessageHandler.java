/*
 * Base for the deposit download handlers; it passes the request URI info to CentralHandler and
 * holds the config key for the update-file directory.
 */
package co.id.ez.central.deposit.handler;

import co.id.ez.central.resource.CentralHandler;

import jakarta.ws.rs.core.UriInfo;

public abstract class MessageHandler extends CentralHandler {
	
	public static final String cAPPVersionsPath = "central-service.config.app-path";

    public MessageHandler(UriInfo uriInfo) {
        super(uriInfo);
    }

}
