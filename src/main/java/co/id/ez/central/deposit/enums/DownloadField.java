/*
 * Lists the request field keys for deposit download requests; each constant returns its lowercase
 * wire key from getName, such as "from_date" for FROM_DATE or "noreff" for NOREFF, so
 * request-handling code can look values up by those keys.
 */
package co.id.ez.central.deposit.enums;

import co.id.ez.system.core.etc.req.RequestFields;

public enum DownloadField implements RequestFields {
	
	FROM_DATE {
		
		@Override
		public String getName() {
			return "from_date";
		}
		
	},
	UNTIL_DATE {
		
		@Override
		public String getName() {
			return "until_date";
		}
		
	},
	CLIENT_ID {
		
		@Override
		public String getName() {
			return "client_id";
		}
		
	},
	AMOUNT {
		
		@Override
		public String getName() {
			return "amount";
		}
		
	},
	NOREFF {
		
		@Override
		public String getName() {
			return "noreff";
		}
		
	},
	VERSION {
		
		@Override
		public String getName() {
			return "version";
		}
		
	};

}
