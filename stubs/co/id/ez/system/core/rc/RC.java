// Stand-in for the core library's RC: the response codes that this service answers with.
package co.id.ez.system.core.rc;

public enum RC {

	ERROR_REQUEST_NOT_FEASIBLE("0005"),
	ERROR_TIMEOUT("0068");

	private final String code;

	RC(String pCode) {
		code = pCode;
	}

	public String getCode() {
		return code;
	}

}
