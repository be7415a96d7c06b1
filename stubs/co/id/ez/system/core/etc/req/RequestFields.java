// Stand-in for the core library's RequestFields: a field of a request, by its key.
package co.id.ez.system.core.etc.req;

public interface RequestFields {

	String getName();

}
