/*
 * Checks that mini statement requires from_date then until_date, and that version check requires
 * no fields.
 */
package co.id.ez.central.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.id.ez.central.deposit.enums.DownloadRequiredField;
import co.id.ez.system.core.etc.req.RequestFields;

import java.util.List;

import org.junit.Test;

public class DownloadRequiredFieldTest {

	@Test
	public void miniStatementRequiresDateRangeOnce() {
		// The result is dropped on purpose, so the assertions below also prove that a repeated
		// call does not add the date fields twice.
		DownloadRequiredField.MINI_STATEMENT.getFields();
		List<RequestFields> tFields = DownloadRequiredField.MINI_STATEMENT.getFields();
		assertEquals(2, tFields.size());
		assertEquals("from_date", tFields.get(0).getName());
		assertEquals("until_date", tFields.get(1).getName());
		assertTrue(DownloadRequiredField.VERSION_CHECK.getFields().isEmpty());
	}

}
