/*
 * Turns a logging-configuration JSON into TvClientData or ControllerClientData and keeps the last
 * received JSON in clientData.txt so it can be read back later. The resolvers that take a string
 * write it to that file first and then parse it. The no-argument resolvers read the file and parse
 * its contents instead. Both data classes and all four resolvers use the same eight keys, and TV
 * and controller resolvers share the same file. Failures are printed and swallowed: the resolvers
 * return null, and the constructors leave fields at their defaults.
 */
package com.tencent.common.logcfg;

import com.tencent.commonsdk.util.FilePathHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.CharBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析日志配置的clientData，并缓存到本地文件clientData.txt
 */
public class LogCfgResolver {
	/**
	 * Key names shared by both data classes and all four resolvers; renaming one changes the
	 * format of the stored file.
	 */
	private static final String sPrintLogToLogCat = "IsLogToLogCat";
	private static final String sPrintLocalLogToFile = "IsLogToLocalFile";
	private static final String sActiveLogReport = "IsActiveUpload";
	private static final String sPassiveLogReport = "IsPassiveUpload";
	private static final String sReportDataSize = "UploadDataSizeLimit";
	private static final String sStartTime = "LogBeginTime";
	private static final String sEndTime = "LogEndTime";
	private static final String sLogLevel = "LogLevel";

	/**
	 * @Description: tv端的clientData json信息
	 */
	public static class TvClientData {
		/**
		 * Filled from the JSON or from constructor arguments. The parsing constructors leave them
		 * at false, 0 or null when a required key is missing or cannot be converted.
		 */
		public boolean printLogToLogCat;
		public boolean printLocalLogToFile;
		public boolean activeLogReport;
		public boolean passiveLogReport;
		public int reportDataSize;
		public String startTime = null;
		public String endTime = null;
		public String logLevel = null;

		/**
		 * JSON form of the fields, serialised by getJsonString and getBytes. It stays null only
		 * when the parsing constructors could not parse their input text.
		 */
		private JSONObject mJsonClientDataObject = null;

		/**
		 * Reads the four flags with getBoolean and the size with getInt; these throw JSONException
		 * when a key is missing or cannot be converted. The exception skips the remaining reads,
		 * so later fields keep their defaults even though mJsonClientDataObject already holds the
		 * parsed object. The three strings use optString, which returns an empty string for a
		 * missing key.
		 */
		public TvClientData(String jsonObject) {
			try {
				mJsonClientDataObject = new JSONObject(jsonObject);
				printLogToLogCat = mJsonClientDataObject
						.getBoolean(sPrintLogToLogCat);
				printLocalLogToFile = mJsonClientDataObject
						.getBoolean(sPrintLocalLogToFile);
				activeLogReport = mJsonClientDataObject
						.getBoolean(sActiveLogReport);
				passiveLogReport = mJsonClientDataObject
						.getBoolean(sPassiveLogReport);
				reportDataSize = mJsonClientDataObject.getInt(sReportDataSize);
				// Example: JSON that has the four flags and the size but no LogBeginTime gives
				// startTime an empty string, not null.
				startTime = mJsonClientDataObject.optString(sStartTime);
				endTime = mJsonClientDataObject.optString(sEndTime);
				logLevel = mJsonClientDataObject.optString(sLogLevel);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Parses the same way as the string constructor, decoding the bytes with the platform
		 * default charset. A null array throws NullPointerException, which the catch here does not
		 * handle.
		 */
		public TvClientData(byte[] jsonObject) {
			try {
				mJsonClientDataObject = new JSONObject(new String(jsonObject));
				printLogToLogCat = mJsonClientDataObject
						.getBoolean(sPrintLogToLogCat);
				printLocalLogToFile = mJsonClientDataObject
						.getBoolean(sPrintLocalLogToFile);
				activeLogReport = mJsonClientDataObject
						.getBoolean(sActiveLogReport);
				passiveLogReport = mJsonClientDataObject
						.getBoolean(sPassiveLogReport);
				reportDataSize = mJsonClientDataObject.getInt(sReportDataSize);
				startTime = mJsonClientDataObject.optString(sStartTime);
				endTime = mJsonClientDataObject.optString(sEndTime);
				logLevel = mJsonClientDataObject.optString(sLogLevel);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Builds the object from plain values and copies them into a new JSONObject, so
		 * getJsonString never returns null for objects made this way.
		 */
		public TvClientData(boolean printLogToLogCat,
				boolean printLocalLogToFile, boolean activeLogReport,
				boolean passiveLogReport, int dataSize, String startTime,
				String endTime, String level) {
			this.printLogToLogCat = printLogToLogCat;
			this.printLocalLogToFile = printLocalLogToFile;
			this.activeLogReport = activeLogReport;
			this.passiveLogReport = passiveLogReport;
			this.reportDataSize = dataSize;
			this.startTime = startTime;
			this.endTime = endTime;
			this.logLevel = level;

			mJsonClientDataObject = new JSONObject();
			try {
				mJsonClientDataObject.put(sPrintLogToLogCat,
						this.printLogToLogCat);
				mJsonClientDataObject.put(sPrintLocalLogToFile,
						this.printLocalLogToFile);
				mJsonClientDataObject.put(sActiveLogReport, this.activeLogReport);
				mJsonClientDataObject.put(sPassiveLogReport,
						this.passiveLogReport);
				mJsonClientDataObject.put(sReportDataSize, this.reportDataSize);
				// Putting a null string removes the key instead of storing it. A null startTime,
				// endTime or level therefore leaves that key out of the JSON, and the resolvers
				// later reject such JSON because they require all eight keys.
				mJsonClientDataObject.put(sStartTime, this.startTime);
				mJsonClientDataObject.put(sEndTime, this.endTime);
				mJsonClientDataObject.put(sLogLevel, this.logLevel);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Returns null only when a parsing constructor could not parse its input text.
		 */
		public String getJsonString() {
			if (mJsonClientDataObject != null) {
				return mJsonClientDataObject.toString();
			}
			return null;
		}

		/**
		 * Encodes with the platform default charset, the same charset the byte-array constructor
		 * uses to decode.
		 */
		public byte[] getBytes() {
			if (mJsonClientDataObject != null) {
				return mJsonClientDataObject.toString().getBytes();
			}
			return null;
		}
	}

	/**
	 * @Description: Controller 定义的clientData
	 */
	public static class ControllerClientData {
		/**
		 * Same fields, keys and parsing rules as TvClientData, so JSON produced by one class
		 * parses into the other.
		 */
		public boolean printLogToLogCat;
		public boolean printLocalLogToFile;
		public boolean activeLogReport;
		public boolean passiveLogReport;
		public int reportDataSize;
		public String startTime = null;
		public String endTime = null;
		public String logLevel = null;

		private JSONObject mJsonClientDataObject = null;

		public ControllerClientData(String jsonObject) {
			try {
				mJsonClientDataObject = new JSONObject(jsonObject);
				printLogToLogCat = mJsonClientDataObject
						.getBoolean(sPrintLogToLogCat);
				printLocalLogToFile = mJsonClientDataObject
						.getBoolean(sPrintLocalLogToFile);
				activeLogReport = mJsonClientDataObject
						.getBoolean(sActiveLogReport);
				passiveLogReport = mJsonClientDataObject
						.getBoolean(sPassiveLogReport);
				reportDataSize = mJsonClientDataObject.getInt(sReportDataSize);
				startTime = mJsonClientDataObject.optString(sStartTime);
				endTime = mJsonClientDataObject.optString(sEndTime);
				logLevel = mJsonClientDataObject.optString(sLogLevel);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		public ControllerClientData(byte[] jsonObject) {
			try {
				mJsonClientDataObject = new JSONObject(new String(jsonObject));
				printLogToLogCat = mJsonClientDataObject
						.getBoolean(sPrintLogToLogCat);
				printLocalLogToFile = mJsonClientDataObject
						.getBoolean(sPrintLocalLogToFile);
				activeLogReport = mJsonClientDataObject
						.getBoolean(sActiveLogReport);
				passiveLogReport = mJsonClientDataObject
						.getBoolean(sPassiveLogReport);
				reportDataSize = mJsonClientDataObject.getInt(sReportDataSize);
				startTime = mJsonClientDataObject.optString(sStartTime);
				endTime = mJsonClientDataObject.optString(sEndTime);
				logLevel = mJsonClientDataObject.optString(sLogLevel);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		public ControllerClientData(boolean printLogToLogCat,
				boolean printLocalLogToFile, boolean activeLogReport,
				boolean passiveLogReport, int dataSize, String startTime,
				String endTime, String level) {
			this.printLogToLogCat = printLogToLogCat;
			this.printLocalLogToFile = printLocalLogToFile;
			this.activeLogReport = activeLogReport;
			this.passiveLogReport = passiveLogReport;
			this.reportDataSize = dataSize;
			this.startTime = startTime;
			this.endTime = endTime;
			this.logLevel = level;

			mJsonClientDataObject = new JSONObject();
			try {
				mJsonClientDataObject.put(sPrintLogToLogCat,
						this.printLogToLogCat);
				mJsonClientDataObject.put(sPrintLocalLogToFile,
						this.printLocalLogToFile);
				mJsonClientDataObject.put(sActiveLogReport, this.activeLogReport);
				mJsonClientDataObject.put(sPassiveLogReport,
						this.passiveLogReport);
				mJsonClientDataObject.put(sReportDataSize, this.reportDataSize);
				mJsonClientDataObject.put(sStartTime, this.startTime);
				mJsonClientDataObject.put(sEndTime, this.endTime);
				mJsonClientDataObject.put(sLogLevel, this.logLevel);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		public String getJsonString() {
			if (mJsonClientDataObject != null) {
				return mJsonClientDataObject.toString();
			}
			return null;
		}

		public byte[] getBytes() {
			if (mJsonClientDataObject != null) {
				return mJsonClientDataObject.toString().getBytes();
			}
			return null;
		}
	}

	/**
	 * Returns null for null input. Otherwise the raw message replaces the cached file before it is
	 * parsed. A message that then fails to parse still overwrites the previous cache, and a failed
	 * write does not stop the parse.
	 */
	public static TvClientData TvClientDataResolver(String rspMessage) {
		if (rspMessage == null)
			return null;

		// The directory comes from FilePathHelper; here it is requested with the message length,
		// while the reading resolvers pass 0.
		String downlaodFilePath = FilePathHelper.getInstance()
				.getDownloadFilePath(rspMessage.length())
				+ "clientData.txt";
		File clientDataFile = new File(downlaodFilePath);
		try {
			if (!clientDataFile.exists()) {
				clientDataFile.createNewFile();
			}

			// FileWriter opens the file for overwriting, so any earlier content is truncated.
			BufferedWriter output = new BufferedWriter(new FileWriter(
					clientDataFile));
			output.write(rspMessage);
			output.flush();
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		TvClientData tvClientData = null;

		try {
			// Stricter than the parsing constructors. get throws JSONException for any missing
			// key, and each cast throws ClassCastException when the value has another type, such
			// as a JSON null or a quoted "true". Either failure makes the method return null.
			// Example: {"IsLogToLogCat":"true",...} parses in the string constructor but fails
			// here.
			JSONObject jsonClientData = new JSONObject(rspMessage);
			boolean printLogToLogCat = (Boolean) jsonClientData
					.get(sPrintLogToLogCat);
			boolean printLocalLogToFile = (Boolean) jsonClientData
					.get(sPrintLocalLogToFile);
			boolean activeLogReport = (Boolean) jsonClientData
					.get(sActiveLogReport);
			boolean passiveLogReport = (Boolean) jsonClientData
					.get(sPassiveLogReport);
			int reportDataSize = (Integer) jsonClientData.get(sReportDataSize);
			String startTime = (String) jsonClientData.get(sStartTime);
			String endTime = (String) jsonClientData.get(sEndTime);
			String logLevel = (String) jsonClientData.get(sLogLevel);

			// Builds the result with the value constructor, so its JSON is regenerated from the
			// parsed fields instead of reusing the input object.
			tvClientData = new TvClientData(printLogToLogCat,
					printLocalLogToFile, activeLogReport, passiveLogReport,
					reportDataSize, startTime, endTime, logLevel);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ClassCastException e) {
			e.printStackTrace();
		}

		return tvClientData;
	}

	/**
	 * Reads back whatever the last string resolver, TV or controller, wrote. A missing file is
	 * created empty first. An empty file yields an empty string, which fails JSON parsing, so null
	 * is returned.
	 */
	public static TvClientData TvClientDataResolver() {
		String downlaodFilePath = FilePathHelper.getInstance()
				.getDownloadFilePath(0L)
				+ "clientData.txt";
		File clientDataFile = new File(downlaodFilePath);
		String fileContent = null;
		try {
			if (!clientDataFile.exists()) {
				clientDataFile.createNewFile();
			}

			BufferedReader input = new BufferedReader(new FileReader(
					clientDataFile));
			// The buffer is sized from the file's length in bytes, and after one read call its
			// whole backing array becomes the string.
			CharBuffer bContent = CharBuffer.allocate((int) clientDataFile
					.length());
			bContent.position(0);
			input.read(bContent);
			input.close();
			fileContent = new String(bContent.array());
		} catch (IOException e) {
			e.printStackTrace();
		}

		// fileContent is null only when creating, opening or reading the file threw IOException.
		if (fileContent == null) {
			return null;
		}

		TvClientData tvClientData = null;

		try {
			// Requires all eight keys with exact types, as the string resolver does.
			JSONObject jsonClientData = new JSONObject(fileContent);
			boolean printLogToLogCat = (Boolean) jsonClientData
					.get(sPrintLogToLogCat);
			boolean printLocalLogToFile = (Boolean) jsonClientData
					.get(sPrintLocalLogToFile);
			boolean activeLogReport = (Boolean) jsonClientData
					.get(sActiveLogReport);
			boolean passiveLogReport = (Boolean) jsonClientData
					.get(sPassiveLogReport);
			int reportDataSize = (Integer) jsonClientData.get(sReportDataSize);
			String startTime = (String) jsonClientData.get(sStartTime);
			String endTime = (String) jsonClientData.get(sEndTime);
			String logLevel = (String) jsonClientData.get(sLogLevel);

			tvClientData = new TvClientData(printLogToLogCat,
					printLocalLogToFile, activeLogReport, passiveLogReport,
					reportDataSize, startTime, endTime, logLevel);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ClassCastException e) {
			e.printStackTrace();
		}

		return tvClientData;
	}

	/**
	 * Follows the same steps as the TV string resolver but returns a ControllerClientData. It
	 * writes the same clientData.txt, so TV and controller messages overwrite each other.
	 */
	public static ControllerClientData ControllerClientDataResolver(
			String rspMessage) {
		if (rspMessage == null)
			return null;

		String downlaodFilePath = FilePathHelper.getInstance()
				.getDownloadFilePath(rspMessage.length())
				+ "clientData.txt";
		File clientDataFile = new File(downlaodFilePath);
		try {
			if (!clientDataFile.exists()) {
				clientDataFile.createNewFile();
			}

			BufferedWriter output = new BufferedWriter(new FileWriter(
					clientDataFile));
			output.write(rspMessage);
			output.flush();
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		ControllerClientData tvClientData = null;

		try {
			JSONObject jsonClientData = new JSONObject(rspMessage);
			boolean printLogToLogCat = (Boolean) jsonClientData
					.get(sPrintLogToLogCat);
			boolean printLocalLogToFile = (Boolean) jsonClientData
					.get(sPrintLocalLogToFile);
			boolean activeLogReport = (Boolean) jsonClientData
					.get(sActiveLogReport);
			boolean passiveLogReport = (Boolean) jsonClientData
					.get(sPassiveLogReport);
			int reportDataSize = (Integer) jsonClientData.get(sReportDataSize);
			String startTime = (String) jsonClientData.get(sStartTime);
			String endTime = (String) jsonClientData.get(sEndTime);
			String logLevel = (String) jsonClientData.get(sLogLevel);

			tvClientData = new ControllerClientData(printLogToLogCat,
					printLocalLogToFile, activeLogReport, passiveLogReport,
					reportDataSize, startTime, endTime, logLevel);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ClassCastException e) {
			e.printStackTrace();
		}

		return tvClientData;
	}

	/**
	 * Parses whatever either kind of string resolver last wrote to the shared clientData.txt. As
	 * in the TV version, a missing or empty file gives null.
	 */
	public static ControllerClientData ControllerClientDataResolver() {
		String downlaodFilePath = FilePathHelper.getInstance()
				.getDownloadFilePath(0L)
				+ "clientData.txt";
		File clientDataFile = new File(downlaodFilePath);
		String fileContent = null;
		try {
			if (!clientDataFile.exists()) {
				clientDataFile.createNewFile();
			}

			BufferedReader input = new BufferedReader(new FileReader(
					clientDataFile));
			CharBuffer bContent = CharBuffer.allocate((int) clientDataFile
					.length());
			bContent.position(0);
			input.read(bContent);
			input.close();
			fileContent = new String(bContent.array());
		} catch (IOException e) {
			e.printStackTrace();
		}

		// null here means an IOException occurred while creating, opening or reading the file.
		if (fileContent == null) {
			return null;
		}

		ControllerClientData tvClientData = null;

		try {
			JSONObject jsonClientData = new JSONObject(fileContent);
			boolean printLogToLogCat = (Boolean) jsonClientData
					.get(sPrintLogToLogCat);
			boolean printLocalLogToFile = (Boolean) jsonClientData
					.get(sPrintLocalLogToFile);
			boolean activeLogReport = (Boolean) jsonClientData
					.get(sActiveLogReport);
			boolean passiveLogReport = (Boolean) jsonClientData
					.get(sPassiveLogReport);
			int reportDataSize = (Integer) jsonClientData.get(sReportDataSize);
			String startTime = (String) jsonClientData.get(sStartTime);
			String endTime = (String) jsonClientData.get(sEndTime);
			String logLevel = (String) jsonClientData.get(sLogLevel);

			// Builds the result through the value constructor, so its JSON is regenerated from the
			// parsed fields.
			tvClientData = new ControllerClientData(printLogToLogCat,
					printLocalLogToFile, activeLogReport, passiveLogReport,
					reportDataSize, startTime, endTime, logLevel);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ClassCastException e) {
			e.printStackTrace();
		}

		return tvClientData;
	}
}
