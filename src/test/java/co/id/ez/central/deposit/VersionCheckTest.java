/*
 * Starts the service once on a free port and posts empty JSON bodies to version-check, pointing
 * its config at a temporary root folder each time. The tests check the listed files and their
 * SHA-256 checksums, the codes for empty and missing roots, and getVersionInfo called directly.
 */
package co.id.ez.central.deposit;

import static org.junit.Assert.assertEquals;

import co.id.ez.central.CentralService;
import co.id.ez.central.deposit.handler.VersionCheckHandler;
import co.id.ez.system.core.rc.RC;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;

import org.glassfish.grizzly.http.server.HttpServer;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VersionCheckTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static HttpServer server;

	@BeforeClass
	public static void start() {
		// Port 0 lets the operating system pick a free port, which versionCheck reads back for
		// each request.
		server = CentralService.start("http://localhost:0/");
	}

	@AfterClass
	public static void stop() {
		server.shutdownNow();
	}

	private JSONObject versionCheck(File pRoot) throws Exception {
		File tConfig = folder.newFile();
		Files.writeString(tConfig.toPath(), "central-service.config.app-path=" + pRoot);
		// Set before each request and left set afterwards, so each test overwrites the previous
		// test's config path.
		System.setProperty("central-service.config", tConfig.getPath());
		// The factory's listener is named grizzly, and its port is the one actually bound, not the
		// 0 given at start.
		URI tUri = URI.create("http://localhost:" + server.getListener("grizzly").getPort() + "/deposit/download/version-check");
		// Pinned to HTTP/1.1 so the JDK client sends no HTTP/2 upgrade; the body is an empty JSON
		// object.
		HttpRequest tRequest = HttpRequest.newBuilder(tUri).version(HttpClient.Version.HTTP_1_1).POST(HttpRequest.BodyPublishers.ofString("{}")).build();
		return new JSONObject(HttpClient.newHttpClient().send(tRequest, HttpResponse.BodyHandlers.ofString()).body());
	}

	@Test
	public void listsFilesOfSubfoldersWithChecksums() throws Exception {
		Path tRoot = folder.newFolder("root").toPath();
		// Only v1/a.txt and v2/b.bin lie in ordinary subfolders, while root.txt sits at the top
		// and config under .git; the expected map leaves both of those out.
		for (String tName : new String[] {"v1/a.txt", "v2/b.bin", "root.txt", ".git/config"}) {
			Files.createDirectories(tRoot.resolve(tName).getParent());
			Files.writeString(tRoot.resolve(tName), tName.repeat(200));
		}

		JSONObject tResponse = versionCheck(tRoot.toFile());
		assertEquals("0000", tResponse.getString("rc"));
		assertEquals("Sukses", tResponse.getString("rcm"));
		// Keying the map by target makes the comparison independent of the order of the files
		// array.
		Map<String, String> tFiles = new TreeMap<>();
		for (Object tFile : tResponse.getJSONArray("files")) {
			tFiles.put(((JSONObject) tFile).getString("target"), ((JSONObject) tFile).getString("checksum"));
		}
		assertEquals(Map.of("v1/a.txt", sha256(tRoot.resolve("v1/a.txt")), "v2/b.bin", sha256(tRoot.resolve("v2/b.bin"))), tFiles);
	}

	private static String sha256(Path pFile) throws Exception {
		return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(pFile)));
	}

	@Test
	public void answersNotFoundWithoutSubfolderFiles() throws Exception {
		File tRoot = folder.newFolder("root");
		new File(tRoot, "root.txt").createNewFile();

		JSONObject tResponse = versionCheck(tRoot);
		// Only a top-level file exists, so nothing is listed and the code is 0014 with an empty
		// array.
		assertEquals("0014", tResponse.getString("rc"));
		assertEquals(0, tResponse.getJSONArray("files").length());
	}

	@Test
	public void answersNotFeasibleForMissingRoot() throws Exception {
		JSONObject tResponse = versionCheck(new File(folder.getRoot(), "missing"));
		assertEquals(RC.ERROR_REQUEST_NOT_FEASIBLE.getCode(), tResponse.getString("rc"));
		assertEquals("Permintaan tidak bisa diproses", tResponse.getString("rcm"));
	}

	@Test
	public void skipsNestedFolder() throws Exception {
		File tRoot = folder.newFolder("root");
		// The empty inner folder must not appear as an entry, so the only listed target is
		// v1/a.txt.
		new File(tRoot, "v1/inner").mkdirs();
		new File(tRoot, "v1/a.txt").createNewFile();

		JSONObject tResponse = versionCheck(tRoot);
		assertEquals("0000", tResponse.getString("rc"));
		assertEquals("v1/a.txt", tResponse.getJSONArray("files").getJSONObject(0).getString("target"));
	}

	@Test
	public void joinsVersionInfoLines() throws Exception {
		Files.writeString(folder.getRoot().toPath().resolve("version.info"), "1.0\n2.0\n");
		// Lines are joined without a separator, so 1.0 and 2.0 give 1.02.0; a null UriInfo is
		// enough because only this method is called.
		assertEquals("1.02.0", new VersionCheckHandler(null).getVersionInfo(folder.getRoot()));
	}

	@Test(expected = FileNotFoundException.class)
	public void failsWithoutVersionInfo() throws Exception {
		new VersionCheckHandler(null).getVersionInfo(folder.getRoot());
	}

}
