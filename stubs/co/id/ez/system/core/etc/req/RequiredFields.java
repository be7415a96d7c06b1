// Stand-in for the core library's RequiredFields: the fields a request must carry.
package co.id.ez.system.core.etc.req;

import java.util.ArrayList;
import java.util.List;

public interface RequiredFields {

	String getName();

	/**
	 * A new, empty list on every call, so a caller may add to it.
	 */
	default List<RequestFields> getFields() {
		return new ArrayList<>();
	}

}
