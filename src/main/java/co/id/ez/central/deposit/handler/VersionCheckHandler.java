/*
 * Answers a version-check request by scanning the configured update directory and returning each
 * file's relative path and SHA-256 checksum as JSON. performHandler reads the directory path from
 * configuration and walks one level of subdirectories. It calls calculateChecksum for each regular
 * file and sets a success or not-found code depending on whether any file was listed. Validation
 * adds no field checks, and the required-field set is VERSION_CHECK.
 */
package co.id.ez.central.deposit.handler;

import co.id.ez.central.deposit.enums.DownloadRequiredField;
import co.id.ez.system.core.config.ConfigService;
import co.id.ez.system.core.etc.req.RequiredFields;
import co.id.ez.system.core.ex.ServiceException;
import co.id.ez.system.core.log.LogService;
import co.id.ez.system.core.rc.RC;

import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.UriInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheckHandler extends MessageHandler {
	
	public VersionCheckHandler(UriInfo uriInfo) {
		super(uriInfo);
	}

	/**
	 * Ignores the headers and body and returns an empty detail object, so no request field is
	 * checked here.
	 */
	@Override
	public JSONObject validateMessage(HttpHeaders pHeaders, String pRequest, RequiredFields pRequiredField) {
		return new JSONObject()
				.put("detail", new JSONObject());
	}
	
	@Override
	public String performHandler(JSONObject request) {
		LogService.getInstance(this).trace()
			.log("(" + this.corelation_id + ") Before handle version check");
		
		JSONObject tResponse = new JSONObject();
		
		try {

			String tPathVersion = ConfigService.getInstance().getString(cAPPVersionsPath);
			File tPath = new File(tPathVersion);
			JSONArray tListFile = new JSONArray();
			
			// If the configured directory does not exist, processing stops with a not-feasible
			// code instead of returning an empty list.
			if(!tPath.exists()) {
				LogService.getInstance(this).error()
				.log("(" + this.corelation_id + ") Path of update file is not available");
				throw new ServiceException(RC.ERROR_REQUEST_NOT_FEASIBLE, "Permintaan tidak bisa diproses");
			}
			
			// Only files directly inside each subdirectory are listed; directories whose names
			// contain "git" are skipped, and files at the top level are not listed.
			for (File subDir : tPath.listFiles()) {
				if(subDir.isDirectory() && !subDir.getName().contains("git")) {
					for (File subFile : subDir.listFiles()) {
						if(subFile.isDirectory()) continue;
						JSONObject tData = new JSONObject();
						// The target is the subdirectory and file name joined by a slash, such as
						// "app/client.jar".
						tData.put("target", subDir.getName().concat("/").concat(subFile.getName()));
						tData.put("checksum", this.calculateChecksum(subFile));
						tListFile.put(tData);
					}
				}
			}
			
			tResponse.put("files", tListFile);
			
			// At least one listed file gives rc 0000; an empty scan gives 0014.
			if(tListFile.length() > 0) {
				tResponse.put("rc", "0000");
				tResponse.put("rcm", "Sukses");
			} else {
				tResponse.put("rc", "0014");
				tResponse.put("rcm", "Data tidak ditemukan");
			}
			
			LogService.getInstance(this).trace()
					.log("(" + this.corelation_id + ") After handle version check");
			
			return tResponse.toString();
			
		} catch (JSONException | FileNotFoundException e) {
			LogService.getInstance(this).error().withCause(e)
					.log("(" + this.corelation_id + ") Error on handle version check", true);
			return constructErrorResponse(RC.ERROR_TIMEOUT, "Internal Error").toString();
		} catch (NoSuchAlgorithmException | IOException ex) {
			LogService.getInstance(this).error().withCause(ex)
					.log("(" + this.corelation_id + ") Error on handle version check", true);
			return constructErrorResponse(RC.ERROR_TIMEOUT, "Internal Error").toString();
		}

	}
	
	/**
	 * Reads version.info inside the given directory and joins its lines with no separator, so the
	 * lines "1.0" and "2" give "1.02"; closing the Scanner also closes the stream.
	 */
	public String getVersionInfo(File pPath) throws FileNotFoundException {
		String fileresult = "";
		InputStream is = new FileInputStream(pPath.getAbsolutePath().concat("/version.info")); 
		
		try(Scanner myReader = new Scanner(is)) {
			while(myReader.hasNextLine()) {
				fileresult = fileresult.concat(myReader.nextLine());
			}
		}
		
		return fileresult;
	}
	
	/**
	 * Reads the file in 1024-byte chunks so the whole file never sits in memory, and returns the
	 * digest as 64 lowercase hex characters.
	 */
	public String calculateChecksum(File file) throws NoSuchAlgorithmException, IOException {
	    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");

	    try (FileInputStream fileInputStream = new FileInputStream(file)) {
	        byte[] buffer = new byte[1024];
	        int bytesRead;
	        while ((bytesRead = fileInputStream.read(buffer)) != -1) {
	            messageDigest.update(buffer, 0, bytesRead);
	        }
	    }

	    byte[] checksumBytes = messageDigest.digest();

	    StringBuilder hexString = new StringBuilder();
	    for (byte b : checksumBytes) {
	        // Masking with 0xff turns the signed byte into 0–255; a one-digit result such as "a"
	        // for 10 is padded to "0a".
	        String hex = Integer.toHexString(0xff & b);
	        if (hex.length() == 1) hexString.append('0');
	        hexString.append(hex);
	    }

	    return hexString.toString();
	}

	@Override
	public RequiredFields getRequiredFields() {
		return DownloadRequiredField.VERSION_CHECK;
	}

}
