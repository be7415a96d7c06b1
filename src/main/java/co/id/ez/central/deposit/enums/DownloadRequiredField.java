/*
 * Names the request types of the deposit download service and the fields each one needs, returning
 * the constant's own name as its type name.
 */
package co.id.ez.central.deposit.enums;

import co.id.ez.system.core.etc.req.RequestFields;
import co.id.ez.system.core.etc.req.RequiredFields;

import java.util.List;

public enum DownloadRequiredField implements RequiredFields {
	
	/**
	 * Does not override getFields, so a version check needs only whatever fields the
	 * RequiredFields default supplies.
	 */
	VERSION_CHECK {

		@Override
		public String getName() {
			return this.name();
		}
		
	},
	MINI_STATEMENT {
		
		@Override
		public List<RequestFields> getFields() {
			// Adds the two date-range fields to the default list, so a mini statement needs both
			// from_date and until_date.
			List<RequestFields> tList = super.getFields();
			tList.add(DownloadField.FROM_DATE);
			tList.add(DownloadField.UNTIL_DATE);
			return tList;
		}
		
		@Override
		public String getName() {
			return this.name();
		}
		
	};

}
