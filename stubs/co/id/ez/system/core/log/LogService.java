// Stand-in for the core library's LogService: hands each line on to java.util.logging.
package co.id.ez.system.core.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogService {

	private final Logger logger;
	private Level level = Level.INFO;
	private Throwable cause;

	private LogService(Object pSource) {
		logger = Logger.getLogger(pSource.getClass().getName());
	}

	public static LogService getInstance(Object pSource) {
		return new LogService(pSource);
	}

	public LogService trace() {
		level = Level.FINER;
		return this;
	}

	public LogService error() {
		level = Level.SEVERE;
		return this;
	}

	public LogService withCause(Throwable pCause) {
		cause = pCause;
		return this;
	}

	public void log(String pMessage) {
		log(pMessage, false);
	}

	public void log(String pMessage, boolean pWithStackTrace) {
		logger.log(level, pMessage, pWithStackTrace ? cause : null);
	}

}
