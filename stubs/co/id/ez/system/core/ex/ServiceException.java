// Stand-in for the core library's ServiceException: a failure that is answered with its RC.
package co.id.ez.system.core.ex;

import co.id.ez.system.core.rc.RC;

public class ServiceException extends RuntimeException {

	private final RC rc;

	public ServiceException(RC pRC, String pMessage) {
		super(pMessage);
		rc = pRC;
	}

	public RC getRC() {
		return rc;
	}

}
