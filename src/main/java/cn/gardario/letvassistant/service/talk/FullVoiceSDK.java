/*
 * Bridges an app's views to a remote voice service: the app registers views, custom commands,
 * scene types and prompts, and the SDK binds to ITalkService, pushes the current spoken vocabulary
 * as JSON and turns the service's callbacks back into clicks, selections, text input or coded
 * responses. Registration fills several maps keyed by a cleaned command string, and each push, run
 * on mHandler as message 0, rebuilds the command list from them. Protocol callbacks are parsed on
 * a fresh background thread, which stores the target in mView and posts a numbered message for
 * mHandler to act on. Every result is reported back to the service as confirmed or unknown, tagged
 * with this instance's random id. exitScene sets a restore mode in which later registrations can
 * only revive entries that were active before, until the next push clears it.
 */
package cn.gardario.letvassistant.service.talk;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import letv.voice.BaseSdk;
import letv.voice.SceneType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler messages used here: 0 pushes the scene, 1 and 2 click a grid or list item, 3 clicks
 * mView, 6 fills an EditText, 8 switches a tab, 101 binds the service.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class FullVoiceSDK extends BaseSdk{

	public final static String TAG = "FullVoiceSDK";
	/** The assistant app that serves ITalkService; the bind names it, as Android 5 and later require. */
	public static final String ASSISTANT_PACKAGE = "cn.gardario.letvassistant";
	public static final String SCENE_IMAGEVIEW = "Scene_ImageView";
	public static final String SCENE_SCROLLVIEW = "Scene_ScrollView";
	public static final String SCENE_GRIDVIEW = "Scene_GridView";
	public static final String SCENE_LISTVIEW = "Scene_ListView";
	public static final String SCENE_TABHOST = "Scene_TabHost";
	public static final String SCENE_EDITTEXT = "Scene_EditText";
	public static final String SCENE_VIEW_GROUP = "Scene_ViewGroup";

	// Values of the protocol's "code" field that transProtocal handles itself; any other code is
	// passed on through transMessage.
	private static final String ACT_VOICE_CLICK = "ACT_VOICE_CLICK";
	private static final String ACT_VOICE_INPUTTEXT = "ACT_VOICE_INPUTTEXT";
	private static final String ACT_VOICE_SELECT_CLICK = "ACT_VOICE_SELECT_CLICK";
	private static final String ACT_VOICE_SELECT_CLICK_BY_WORD = "ACT_VOICE_SELECT_CLICK_BY_WORD";

	// Field names read from the incoming protocol JSON; TAGS holds the recognised word or the text
	// to type.
	private static final String CODE = "code";
	private static final String TAGS = "tag";
	private static final String ROW = "row";
	private static final String COLUMN = "column";
	private ServiceConnection mFullVoiceConn;
	private ICallback mCallback;
	private ITalkService mService;
	// Active command to target object, the map used both to build the pushed vocabulary and to
	// find what a spoken command should act on.
	private HashMap<String, Object> mMapView = new HashMap<String, Object>();
	// Cleaned item text to its 1-based item number as a string, filled from grid and list children
	// and read by selectClickWord.
	private HashMap<String, String> mMapList = new HashMap<String, String>();
	// Tab index as a string to the cleaned tab text; ACT_VOICE_CLICK searches it by value to find
	// the tab to open.
	private HashMap<String, String> mTabList = new HashMap<String, String>();

	// Every registered command with an on/off status; entries are kept across exitScene so restore
	// mode can tell which ones were still active, and removal only switches status off.
	private Map<String, FullVoiceElement> mSceneCommandElement = new HashMap<String, FullVoiceElement>();
	private Map<String, FullVoiceElement> mSceneCustomElement = new HashMap<String, FullVoiceElement>();
	private Map<String, FullVoiceElement> mSceneTypeElement = new HashMap<String, FullVoiceElement>();

	// Rebuilt on every push from mMapView keys plus custom commands, minus internal marker keys.
	private List<String> mSceneViewCommandList = new ArrayList<String>();
	private List<String> mSceneTypeList = new ArrayList<String>();
	private List<String> mSceneCustomCommandList = new ArrayList<String>();
	// Keys of registered EditTexts, each SCENE_EDITTEXT followed by the view id, searched for the
	// focused field when text input arrives.
	private List<String> mSceneEditTextList = new ArrayList<String>();
	// All grids and lists ever added; selection uses the first one that isShown reports as
	// visible.
	private List<GridView> mGridViewList = new ArrayList<GridView>();
	private List<ListView> mListViewList = new ArrayList<ListView>();
	// Operators in a semantic intent that trigger the seek handling in transMessage.
	private final static String ACT_FASTF = "ACT_FASTF";
	private final static String ACT_FASTB = "ACT_FASTB";

	// Filled from the semantic intent; these are fields, so a message without an intent keeps the
	// values from the last one that carried them.
	private String mOperator = "";
	private String mTimeDelta = "";
	private String mTime = "";
	// Identifies this client in every service call; a new random value is drawn per instance.
	private String mUdid = "";
	// True after exitScene and until the next push; while true, add calls only re-enable entries
	// whose stored status is still on and create none.
	private boolean mIsRestore = false;
	private ConnectState mConnectState = ConnectState.STATE_DISCONNECT;
	// The view the next handler message acts on, set by the background parser before it posts the
	// message.
	private View mView;
	// Limit on the nesting count in getViewWidget; it is static and public, so changing it affects
	// every instance.
	public static int sGetViewWidgetCount = 4;
	private int mContentNum = 0;
	// Keys of the nested "semantic" then "intent" objects that transMessage reads.
	public static final String KEY_INTENT = "intent";
	public static final String KEY_OPERATOR = "operator";
	public static final String KEY_SEMANTIC = "semantic";
	public static final String KEY_TIME = "time";
	public static final String KEY_TIMEDELTA = "timeDelta";
	// Last prompt JSON from setScenePrompt, resent on each push and cleared by exitScene.
	private String mScenePromptJson = "";

	public static final int MAX_ITERATOR_DEPTH = 4;

	// CONNECTING sits between a bind request and its callback so enterScene and updateScene
	// neither push nor bind again while waiting.
	enum ConnectState {
		STATE_CONNECTING, STATE_CONNECTED, STATE_DISCONNECT
	}

	private Context mContext;

	public FullVoiceSDK(Context context) {
		mContext = context;
		// The ServiceConnection and ICallback are built once here and reused for every bind, so
		// the service always sees the same callback object.
		mUdid = UUID.randomUUID().toString();
		mFullVoiceConn = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// Registers the callback under mUdid before the first push, so replies to that
				// push can reach this instance.
				mService = ITalkService.Stub.asInterface(service);
				try {
					LogUtil.d(TAG, "-onServiceConnected-");
					mService.registerSceneVoiceCallback(mUdid, mCallback);
					mHandler.sendEmptyMessage(0);
					mConnectState = ConnectState.STATE_CONNECTED;
				} catch (RemoteException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				// Clears the service and id; later sends are skipped by the null checks in
				// sendConfirmMessage and sendUnknownMessage.
				LogUtil.d(TAG, "-onServiceDisconnected-");
				mService = null;
				mUdid = "";
				mConnectState = ConnectState.STATE_DISCONNECT;
			}
		};

		mCallback = new ICallback.Stub() {

			@Override
			public void onSceneVoiceCallBack(final String protocol)
					throws RemoteException {
				// Binder callbacks arrive off the main thread; each protocol is parsed on its own
				// new thread and any view change is handed to mHandler.
				new Thread(new Runnable() {
					public void run() {
						transProtocal(protocol);
					}
				}).start();
			}

			@Override
			public void onInSceneVoiceSuccess() throws RemoteException {
				LogUtil.d(TAG, " -onInSceneVoiceSuccess- ");
				// Forwards the service's success notice to the base class hook.
				onEnterSceneSucess();
			}

		};
	}

	// If already connected, pushes the scene at once; if disconnected, binds and the push follows
	// in onServiceConnected; while connecting it does nothing.
	@Override
	public void enterScene() {
		LogUtil.d(TAG, "-inFullVoice-");
		if (mConnectState == ConnectState.STATE_CONNECTED) {
			mHandler.sendEmptyMessage(0);
		} else if (mConnectState == ConnectState.STATE_DISCONNECT) {
			bindService(mContext);
		}

	}

	public void bindService(Context context) {
		try {
			// The state is set to CONNECTING before the bind and reset to DISCONNECT if
			// bindService returns false or throws.
			mConnectState = ConnectState.STATE_CONNECTING;
			LogUtil.d(TAG, "-bindService-");
			// The intent action is the interface's fully qualified name, and the package limits
			// the bind to the assistant app.
			Intent i = new Intent(ITalkService.class.getName());
			i.setPackage(ASSISTANT_PACKAGE);
			if (!context.bindService(i, mFullVoiceConn,
					Context.BIND_AUTO_CREATE)) {
				mConnectState = ConnectState.STATE_DISCONNECT;
			}
		} catch (Exception e) {
			mConnectState = ConnectState.STATE_DISCONNECT;
		}
	}

	// Exceptions, such as unbinding a connection that is not bound, are swallowed.
	public void unbindService(Context context) {
		try {
			LogUtil.d(TAG, "-unbindService-");
			context.unbindService(mFullVoiceConn);
		} catch (Exception e) {

		}
	}

	// Created without a Looper argument, so it runs on the thread that constructed this SDK; every
	// view change happens there.
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int position = 0;
			switch (msg.what) {
			// Copies active command entries into mMapView, adds custom commands, strips marker
			// keys, then sends sceneCommand, sceneMap and sceneType arrays plus the prompt JSON.
			case 0:
				mSceneViewCommandList.clear();
				mIsRestore = false;
				List<String> mGrammarList = new ArrayList<String>();
				if (mSceneCommandElement != null
						&& mSceneCommandElement.size() > 0) {
					Iterator<Map.Entry<String, FullVoiceElement>> it = mSceneCommandElement
							.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry<String, FullVoiceElement> entry = it.next();
						// Entries switched off by removeView or removeFullVoiceViewGroup are
						// skipped here, which is what keeps them out of the vocabulary.
						if (entry != null && entry.getValue().ismStatus()) {
							mMapView.put(entry.getKey(), entry.getValue()
									.getObject());
							String entity = entry.getKey();
							if (!TextUtils.isEmpty(entity)) {
								mGrammarList.add(entity);
							}
						}
					}
				}

				// Taken from mMapView rather than the element map, so keys such as tab names added
				// directly by getViewWidget are included too.
				if (mMapView != null && mMapView.size() > 0) {
					Iterator<Map.Entry<String, Object>> itr = mMapView
							.entrySet().iterator();
					while (itr.hasNext()) {
						Map.Entry<String, Object> entry = itr.next();
						String entity = (String) entry.getKey();
						if (!TextUtils.isEmpty(entity)) {
							mSceneViewCommandList.add(entity);
						}
					}
				}

				if (mSceneCustomCommandList != null
						&& mSceneCustomCommandList.size() > 0) {
					mSceneViewCommandList.addAll(mSceneCustomCommandList);
				}

				if (mSceneViewCommandList != null
						&& mSceneViewCommandList.size() > 0) {
					// Marker keys like SCENE_GRIDVIEW name view kinds, not spoken words, so they
					// are removed before sending.
					removeSceneTemp(mSceneViewCommandList);
				}

				JSONObject jsonObject = new JSONObject();
				JSONArray sceneMapJSONArray = new JSONArray();
				// Only the texts are sent; their item numbers stay local in mMapList for
				// selectClickWord.
				if (mMapList != null && mMapList.size() > 0) {
					Iterator<Map.Entry<String, String>> itm = mMapList
							.entrySet().iterator();
					while (itm.hasNext()) {
						Map.Entry<String, String> entry = itm.next();
						String item = entry.getKey();
						if (!TextUtils.isEmpty(item)) {
							sceneMapJSONArray.put(item);
						}
					}
				}

				JSONArray sceneCommandJSONArray = new JSONArray();
				for (int i = 0; i < mSceneViewCommandList.size(); i++) {
					sceneCommandJSONArray.put(mSceneViewCommandList.get(i));
				}

				JSONArray sceneTypeJSONArray = new JSONArray();
				for (int i = 0; i < mSceneTypeList.size(); i++) {
					sceneTypeJSONArray.put(mSceneTypeList.get(i));
				}

				try {
					jsonObject.put("sceneCommand", sceneCommandJSONArray);
					jsonObject.put("sceneMap", sceneMapJSONArray);
					jsonObject.put("sceneType", sceneTypeJSONArray);
					String sendMessage = jsonObject.toString();
					Log.d(TAG, "sendMessage : " + sendMessage);
					if (!TextUtils.isEmpty(sendMessage)) {
						try {
							mService.inSceneVoice(mUdid, sendMessage);
						} catch (RemoteException e) {
							e.printStackTrace();
						}
					}

					try {
						// The prompt is sent on every push so a reconnect restores it;
						// mScenePromptJson may still be empty if setScenePrompt was never called.
						mService.setPrompt(mUdid, mScenePromptJson);
					} catch (RemoteException e) {
						e.printStackTrace();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;
			// The position is checked against the adapter count again on this thread before
			// selecting and clicking the item.
			case 1:
				int positionGridView = (Integer) msg.obj;
				if (mView != null
						&& ((GridView) mView).getAdapter().getCount() > positionGridView) {
					((GridView) mView).setSelection(positionGridView);
					((GridView) mView).performItemClick(mView,
							positionGridView, 0);
				}
				break;
			// Same as the grid case, applied to a ListView.
			case 2:
				int positionListView = (Integer) msg.obj;
				if (mView != null
						&& ((ListView) mView).getAdapter().getCount() > positionListView) {
					((ListView) mView).setSelection(positionListView);
					((ListView) mView).performItemClick(mView, positionListView,
							0);
				}
				break;
			// Focus is requested first so the click lands on the view that now has focus.
			case 3:
				if (mView != null) {
					mView.requestFocus();
					mView.performClick();
				}
				break;
			// Replaces the field's text with the recognised text and moves the cursor to its end,
			// e.g. "abc" leaves the cursor at 3.
			case 6:
				String mEditTextResult = (String) msg.obj;
				if (mView != null) {
					mView.requestFocus();
					((EditText) mView).setText(mEditTextResult);
					((EditText) mView).setSelection(mEditTextResult.length());
				}
				break;
			// Switches only if the tab index is below the TabWidget's tab count.
			case 8:
				position = (Integer) msg.obj;
				if (mView != null
						&& ((TabHost) mView).getTabWidget().getTabCount() > position) {
					((TabHost) mView).setCurrentTab(position);
				}
				break;

			// Posts a bind; this file never sends message 101 itself.
			case 101:
				bindService(mContext);
				break;
			}
		};
	};

	// Routes a callback by its "code": clicks on registered views, positional or word selection,
	// text input, otherwise a coded response through transMessage.
	private void transProtocal(String protocal) {
		LogUtil.d(TAG, "-transProtocal-" + protocal);
		JSONObject obj = JsonTool.parseToJSONObject(protocal);
		String code = JsonTool.getJsonValue(obj, CODE, "");
		String tags = JsonTool.getJsonValue(obj, TAGS, "");
		// A tag found in mMapView acts on the local view; an unknown tag goes to custom command
		// handling and transMessage.
		if (code.equals(ACT_VOICE_CLICK)) {

			if (mMapView.get(tags) != null) {
				Object objectClick = mMapView.get(tags);

				if (objectClick instanceof Button
						|| objectClick instanceof TextView
						|| objectClick instanceof ImageView
						|| objectClick instanceof ImageButton
						|| objectClick instanceof RadioButton
						|| objectClick instanceof CheckBox) {
					mView = (View) objectClick;
					mHandler.sendEmptyMessage(3);
					sendConfirmMessage(protocal);
				} else if (objectClick instanceof TabHost) {
					mView = (TabHost) objectClick;
					if (mTabList != null && mTabList.size() > 0) {
						Iterator<Map.Entry<String, String>> itTab = mTabList
								.entrySet().iterator();
						while (itTab.hasNext()) {
							Map.Entry<String, String> entryTab = itTab.next();
							if (tags.equals(entryTab.getValue())) {
								mHandler.obtainMessage(8,
										Integer.valueOf(entryTab.getKey()))
										.sendToTarget();
								sendConfirmMessage(protocal);
							}
						}
					}

				} else if (objectClick instanceof ViewGroup) {
					mView = (View) objectClick;
					mHandler.sendEmptyMessage(3);
					sendConfirmMessage(protocal);
				}
			} else {
				// A registered custom command triggers onCustomCommands and then still goes
				// through transMessage, which reports it back to the service.
				if (mSceneCustomCommandList.contains(tags)) {
					onCustomCommands(tags);
				}
				transMessage(protocal);
			}
		} else if (code.equals(ACT_VOICE_SELECT_CLICK)) {
			// A non-empty "episode" skips local selection and is answered as
			// ACT_VOICE_SELECT_EPISODE with that value.
			String episode = JsonTool.getJsonValue(obj, "episode", "");
			if (TextUtils.isEmpty(episode)) {
				selectClick(protocal);
			} else {
				responstVoiceCode("ACT_VOICE_SELECT_EPISODE", episode);
				sendConfirmMessage(protocal);
			}

		} else if (code.equals(ACT_VOICE_SELECT_CLICK_BY_WORD)) {
			selectClickWord(protocal);
		} else if (code.equals(ACT_VOICE_INPUTTEXT)) {
			// The text goes to the first registered EditText that currently has focus; if none has
			// focus, no reply is sent at all.
			if (mSceneEditTextList != null && mSceneEditTextList.size() > 0) {
				for (int i = 0; i < mSceneEditTextList.size(); i++) {
					mView = (EditText) mMapView.get(mSceneEditTextList.get(i));
					if (mView != null && mView.hasFocus()) {
						mHandler.obtainMessage(6, tags).sendToTarget();
						sendConfirmMessage(protocal);
						break;
					}
				}
			}
		} else {
			// Any code not handled above becomes a coded response with the message's "text".
			transMessage(protocal);
		}

	}

	// Turns a protocol into responstVoiceCode(code, value) and a confirmation; seek operators from
	// the settings service get their times converted to seconds.
	public void transMessage(String protocal) {
		JSONObject obj = JsonTool.parseToJSONObject(protocal);
		String code = JsonTool.getJsonValue(obj, CODE, "");
		String tags = JsonTool.getJsonValue(obj, "text", "");
		String service = JsonTool.getJsonValue(obj, "service", "");
		// Reads semantic.intent's operator, timeDelta and time into fields before the seek check
		// uses them.
		JSONObject semanticactObject = JsonTool.getJSONObject(obj, KEY_SEMANTIC);
		if (semanticactObject != null) {
			JSONObject intentObject = JsonTool.getJSONObject(semanticactObject,
					KEY_INTENT);
			if (intentObject != null) {
				mOperator = JsonTool.getJsonValue(intentObject, KEY_OPERATOR);
				mTimeDelta = JsonTool.getJsonValue(intentObject,
						KEY_TIMEDELTA);
				mTime = JsonTool.getJsonValue(intentObject, KEY_TIME);
			}
		}
		// Seek case: timeDelta wins over time, time appends "_TO" to the code, and with neither
		// the value is "-1"; e.g. ACT_FASTF with time "1:30" sends ACT_FASTF_TO with "90".
		if (service.equals("cn.gardario.setting")
				&& (mOperator.equals(ACT_FASTF) || mOperator
						.equals(ACT_FASTB))) {
			LogUtil.d(TAG, "operator: " + mOperator + ";timeDelta :"
					+ mTimeDelta + ";time :" + mTime);

			if (mTimeDelta.length() > 0) {
				code = mOperator;
				tags = mTimeDelta;
				mTimeDelta = transToSeconds(mTimeDelta);
				responstVoiceCode(code, mTimeDelta);
			} else if (mTime.length() > 0) {
				code = mOperator + "_TO";
				tags = mTime;
				mTime = transToSeconds(mTime);
				responstVoiceCode(code, mTime);
			} else {
				responstVoiceCode(mOperator, "-1");
			}
			sendConfirmMessage(protocal);
		} else {

			// Channel selection sends the "channel" field, or "-1" when it is missing, instead of
			// the text.
			if ("ACT_VOICE_SELECT_CHANNEL".equals(code)) {
				tags = JsonTool.getJsonValue(obj, "channel", "-1");
			}
			LogUtil.d(TAG, "-transMessage - code : " + code + ";tags : " + tags);
			responstVoiceCode(code, tags);
			sendConfirmMessage(protocal);
		}

	}

	// Each colon-separated part multiplies the running total by 60 before adding, so "1:02:03"
	// gives ((1×60)+2)×60+3 = 3723 and "45" gives 45; a non-numeric part throws
	// NumberFormatException.
	private String transToSeconds(String time) {
		String[] array = time.split(":");
		String s = "";
		if (array != null) {
			// "h:m:s", "m:s" or plain seconds
			int total = 0;
			for (String part : array) {
				total = total * 60 + Integer.parseInt(part.trim());
			}
			s = "" + total;
		} else {
			s = "-1";
		}
		return s;
	}

	// Picks a grid, list or tab by the row and column in the protocol; with none of them
	// registered it sends the row and column on as ACT_VOICE_SELECT_CLICK.
	private void selectClick(String protocal) {
		JSONObject obj = JsonTool.parseToJSONObject(protocal);
		int row = Integer.parseInt(JsonTool.getJsonValue(obj, ROW, "0"));
		int column = Integer.parseInt(JsonTool.getJsonValue(obj, COLUMN, "0"));

		// Only one kind is handled per call: grids take priority over lists, and lists over tabs.
		if (mMapView.get(SCENE_GRIDVIEW) != null) {
			Object objectGrid = mMapView.get(SCENE_GRIDVIEW);
			if (objectGrid instanceof GridView) {
				mView = null;
				// The first visible registered grid is chosen; with none visible the request is
				// reported unknown.
				for (GridView grid : mGridViewList) {
					if (isShown(grid)) {
						mView = grid;
						break;
					}
				}
				if (mView == null) {
					sendUnknownMessage(protocal);
					return;
				}
				int position = 0;
				// Row and column are 1-based and relative to the first visible item: row 2, column
				// 3 in a 4-column grid gives (2−1)×4+3−1 = 6; row 0 uses the column alone; any
				// other case gives 0.
				if (row > 0 && column > 0) {
					position = (row - 1) * ((GridView) mView).getNumColumns()
							+ column - 1;
				} else if (row == 0 && column > 0) {
					position = column - 1;
				}
				int firstNumGridView = ((GridView) mView)
						.getFirstVisiblePosition();
				// Offsetting by getFirstVisiblePosition makes "row 1 column 1" mean the first item
				// on screen, e.g. 6 becomes 16 when item 10 is first visible.
				position = firstNumGridView + position;
				if (mView != null
						&& ((GridView) mView).getAdapter().getCount() > position) {
					mHandler.obtainMessage(1, Integer.valueOf(position))
							.sendToTarget();
					sendConfirmMessage(protocal);
				} else {
					sendUnknownMessage(protocal);
				}
			}
		} else if (mMapView.get(SCENE_LISTVIEW) != null) {
			Object objectList = mMapView.get(SCENE_LISTVIEW);
			if (objectList instanceof ListView) {
				mView = null;
				for (ListView list : mListViewList) {
					if (isShown(list)) {
						mView = list;
						break;
					}
				}
				if (mView == null) {
					sendUnknownMessage(protocal);
					return;
				}
				// A list uses only the column as a 1-based on-screen row: column 3 gives 2, column
				// 0 gives 0.
				int position = 0;
				if (column > 0) {
					position = column - 1;
				} else {
					position = column;
				}

				int firstNumListView = ((ListView) mView)
						.getFirstVisiblePosition();
				position = firstNumListView + position;
				if (mView != null
						&& ((ListView) mView).getAdapter().getCount() > position) {
					mHandler.obtainMessage(2, Integer.valueOf(position))
							.sendToTarget();
					sendConfirmMessage(protocal);
				} else {
					sendUnknownMessage(protocal);
				}
			}
		} else if (mMapView.get(SCENE_TABHOST) != null) {
			// Tabs use the column as a 1-based tab index with no scroll offset.
			Object objectTab = mMapView.get(SCENE_TABHOST);
			if (objectTab instanceof TabHost) {
				mView = (TabHost) objectTab;

				int position = 0;
				if (column > 0) {
					position = column - 1;
				} else {
					position = column;
				}
				if (mView != null
						&& ((TabHost) mView).getTabWidget().getTabCount() > position) {
					mHandler.obtainMessage(8, Integer.valueOf(position))
							.sendToTarget();
					sendConfirmMessage(protocal);
				} else {
					sendUnknownMessage(protocal);
				}
			}
		} else {
			// No selectable view is registered, so the selection is left to the receiver of the
			// response code.
			responstVoiceCode("ACT_VOICE_SELECT_CLICK", row, column);
			sendConfirmMessage(protocal);
		}
	}

	// Visible means View.isShown is true and the window position lies within 0 to 1920
	// horizontally and 0 to 1280 vertically; a view scrolled off to a negative offset counts as
	// hidden.
	private boolean isShown(View view) {
		boolean visible = true;
		int[] location = new int[2];
		view.getLocationInWindow(location);
		boolean inWindow = location[0] >= 0 && location[0] <= 1920
				&& location[1] >= 0 && location[1] <= 1280;
		if (!view.isShown() || !inWindow) {
			visible = false;
		}
		return visible;

	}

	// Selects an item by its spoken text: mMapList gives its 1-based number, e.g. "5" becomes
	// position 4, with no offset by the first visible position.
	private void selectClickWord(String protocal) {
		JSONObject obj = JsonTool.parseToJSONObject(protocal);
		String tags = JsonTool.getJsonValue(obj, TAGS, "");
		if (mMapList.get(tags) == null) {
			sendUnknownMessage(protocal);
			return;
		}
		// Integer.valueOf throws on a non-numeric value; mMapList values come from String.valueOf
		// of an item number or from a FullVoiceViewGroup.
		int number = Integer.valueOf(mMapList.get(tags));

		if (mMapView.get(SCENE_GRIDVIEW) != null) {
			Object objectGrid = mMapView.get(SCENE_GRIDVIEW);
			if (objectGrid instanceof GridView) {
				mView = null;
				for (GridView grid : mGridViewList) {
					if (isShown(grid)) {
						mView = grid;
						break;
					}
				}
				// Unlike selectClick, a missing visible grid is caught here by the null check
				// below and reported unknown.
				int position = 0;
				if (number > 0) {
					position = number - 1;
				} else {
					position = number;
				}
				if (mView != null
						&& ((GridView) mView).getAdapter().getCount() > position) {
					mHandler.obtainMessage(1, Integer.valueOf(position))
							.sendToTarget();
					sendConfirmMessage(protocal);
				} else {
					sendUnknownMessage(protocal);
				}

			}
		} else if (mMapView.get(SCENE_LISTVIEW) != null) {
			Object objectList = mMapView.get(SCENE_LISTVIEW);
			if (objectList instanceof ListView) {
				mView = null;
				for (ListView list : mListViewList) {
					if (isShown(list)) {
						mView = list;
						break;
					}
				}
				int position = 0;
				if (number > 0) {
					position = number - 1;
				} else {
					position = number;
				}
				if (mView != null
						&& ((ListView) mView).getAdapter().getCount() > position) {
					mHandler.obtainMessage(2, Integer.valueOf(position))
							.sendToTarget();
					sendConfirmMessage(protocal);
				} else {
					sendUnknownMessage(protocal);
				}
			}
		}
	}

	// Both reply methods do nothing while no service is bound.
	private void sendUnknownMessage(String protocol) {
		if (mService != null) {
			try {
				mService.onUnknownMessage(mUdid, protocol);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	private void sendConfirmMessage(String protocol) {
		if (mService != null) {
			try {
				mService.onConfirmMessage(mUdid, protocol);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	// Removes in place every command containing SCENE_EDITTEXT, since EditText keys carry the view
	// id after that prefix.
	private void removeSceneTemp(List<String> commands) {
		List<String> removeList = new ArrayList<String>();
		if (commands != null && commands.size() > 0) {
			for (String command : commands) {
				if (command.contains(SCENE_EDITTEXT)) {
					removeList.add(command);
				}
			}
			if (removeList != null && removeList.size() > 0) {
				commands.removeAll(removeList);
			}
		}
		// The remaining markers are exact keys and are removed with a single remove each; a marker
		// key appears at most once because the list is built from map keys.
		commands.remove(SCENE_IMAGEVIEW);
		commands.remove(SCENE_SCROLLVIEW);
		commands.remove(SCENE_GRIDVIEW);
		commands.remove(SCENE_LISTVIEW);
		commands.remove(SCENE_TABHOST);
		commands.remove(SCENE_VIEW_GROUP);
	}

	// Copies a map into a JSONObject; keys and values must be Strings, as the casts fail
	// otherwise.
	public static JSONObject getJSON(Map<?, ?> map) {
		Iterator<?> iter = map.entrySet().iterator();
		JSONObject holder = new JSONObject();
		while (iter.hasNext()) {
			@SuppressWarnings("rawtypes")
			Map.Entry pairs = (Map.Entry) iter.next();
			try {
				holder.put((String) pairs.getKey(), (String) pairs.getValue());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return holder;
	}

	// Same behaviour as addCustomCommands: in restore mode it only re-adds commands whose stored
	// status is still on.
	public void setCustomCommands(String... sceneCustomCommands) {
		if (sceneCustomCommands != null && sceneCustomCommands.length > 0) {
			for (int i = 0; i < sceneCustomCommands.length; i++) {
				String command = replaceCommand(sceneCustomCommands[i]);
				// Restore mode skips commands never registered or since removed, so they stay out
				// after re-entering.
				if (mIsRestore) {
					if (mSceneCustomElement != null
							&& mSceneCustomElement.size() > 0
							&& mSceneCustomElement.containsKey(command)
							&& mSceneCustomElement.get(command).ismStatus()) {
						if (!mSceneCustomCommandList.contains(command)) {
							mSceneCustomCommandList.add(command);
						}
					}
				} else {
					FullVoiceElement element = new FullVoiceElement();
					element.setObject(command);
					element.setmStatus(true);
					mSceneCustomElement.put(command, element);
					if (!mSceneCustomCommandList.contains(command)) {
						mSceneCustomCommandList.add(command);
					}
				}

			}
		}
	}

	// Re-registering a view overwrites its entries in place, since every store is keyed by
	// command.
	@Override
	public void updateView(View view, String... sceneCommands) {
		addView(view, sceneCommands);
	}

	// Registers a view under one marker or text-derived command, plus any extra commands given,
	// for both the element map and mMapView.
	@Override
	public void addView(View view, String... sceneCommands) {
		if (view != null) {
			List<String> commadList = new ArrayList<String>();
			// Branch order matters: Button is a TextView subclass, so it is tested before
			// TextView.
			if (view instanceof ImageView) {
				commadList.add(SCENE_IMAGEVIEW);
			} else if (view instanceof ScrollView) {
				commadList.add(SCENE_SCROLLVIEW);
			}

			else if (view instanceof EditText) {
				// Keyed by id so several EditTexts can be told apart; a field without an id gets
				// the key with View.NO_ID appended.
				commadList.add(SCENE_EDITTEXT + view.getId());
				mSceneEditTextList.add(SCENE_EDITTEXT + view.getId());
			}

			else if (view instanceof Button) {
				String mViewText = ((Button) view).getText().toString();
				if (mViewText != null && mViewText.length() > 0) {
					commadList.add(replaceCommand(mViewText));
				}
			} else if (view instanceof TextView) {
				String mViewText = ((TextView) view).getText().toString();
				if (mViewText != null && mViewText.length() > 0) {
					commadList.add(replaceCommand(mViewText));
				}

			} else if (view instanceof CheckBox) {
				String mViewText = ((CheckBox) view).getText().toString();
				if (mViewText != null && mViewText.length() > 0) {
					commadList.add(replaceCommand(mViewText));
				}
			}

			else if (view instanceof RadioButton) {
				String mViewText = ((RadioButton) view).getText().toString();
				if (mViewText != null && mViewText.length() > 0) {
					commadList.add(replaceCommand(mViewText));
				}
			} else if (view instanceof GridView) {
				GridView gridView = (GridView) view;
				commadList.add(SCENE_GRIDVIEW);
				// A grid registers both grid and list scene types, each added only once.
				if (!mSceneTypeList.contains(SceneType.TYPE_GRID.toString())) {
					mSceneTypeList.add(SceneType.TYPE_GRID.toString());
				}

				if (!mSceneTypeList.contains(SceneType.TYPE_LIST.toString())) {
					mSceneTypeList.add(SceneType.TYPE_LIST.toString());
				}

				if (view != null && gridView.getAdapter() != null
						&& gridView.getAdapter().getCount() > 0) {

					// Each item view is built through the adapter with no convertView and cast to
					// ViewGroup, then its texts are recorded with a 1-based item number.
					for (int i = 0; i < gridView.getAdapter().getCount(); i++) {
						ViewGroup listItem = (ViewGroup) gridView.getAdapter()
								.getView(i, null, gridView);
						getViewWidget(view, listItem, i + 1, SCENE_GRIDVIEW);
					}
				}

				// Grids and lists are kept in lists, which isShown later searches for the one on
				// screen.
				if (!mGridViewList.contains(gridView)) {
					mGridViewList.add(gridView);
				}

			} else if (view instanceof ListView) {
				ListView listView = (ListView) view;
				commadList.add(SCENE_LISTVIEW);
				if (view != null && listView.getAdapter() != null
						&& listView.getAdapter().getCount() > 0) {
					for (int i = 0; i < listView.getAdapter().getCount(); i++) {
						ViewGroup listItem = (ViewGroup) listView.getAdapter()
								.getView(i, null, listView);
						getViewWidget(view, listItem, i + 1, SCENE_LISTVIEW);
					}
				}

				if (!mListViewList.contains(listView)) {
					mListViewList.add(listView);
				}
			}

			else if (view instanceof TabHost) {
				// Tab children are scanned with their 0-based index, matching setCurrentTab in
				// handler message 8.
				commadList.add(SCENE_TABHOST);
				TabHost tabHost = (TabHost) view;
				TabWidget tabWidget = tabHost.getTabWidget();
				int count = tabWidget.getChildCount();
				LogUtil.d(TAG, "TabHost getChildCount: " + count);
				for (int i = 0; i < count; i++) {
					ViewGroup listItem = (ViewGroup) (tabWidget.getChildAt(i));
					getViewWidget(view, listItem, i, SCENE_TABHOST);
				}
			}

			else if (view instanceof ViewGroup) {
				commadList.add(SCENE_VIEW_GROUP);
			}

			// The caller's array elements are overwritten with their cleaned values.
			if (sceneCommands != null && sceneCommands.length > 0) {
				for (int i = 0; i < sceneCommands.length; i++) {
					sceneCommands[i] = replaceCommand(sceneCommands[i]);
					commadList.add(sceneCommands[i]);
				}
			}

			if (commadList != null && commadList.size() > 0) {
				for (int i = 0; i < commadList.size(); i++) {
					// During restore only commands already known and still active are mapped to
					// the view again.
					if (mIsRestore) {
						if (mSceneCommandElement != null
								&& mSceneCommandElement.size() > 0) {
							if (mSceneCommandElement.containsKey(commadList
									.get(i))
									&& mSceneCommandElement.get(
											commadList.get(i)).ismStatus()) {
								mMapView.put(commadList.get(i), view);
							}
						}

					} else {
						// Outside restore each command gets a new active element, replacing any
						// switched-off one with the same key.
						FullVoiceElement element = new FullVoiceElement();
						element.setObject(view);
						element.setmStatus(true);
						mSceneCommandElement.put(commadList.get(i), element);
						mMapView.put(commadList.get(i), view);
					}
				}
			}

		}
	}

	// Walks a view tree recording each TextView's cleaned text for grid, list or tab lookups and
	// recursing into child groups.
	private void getViewWidget(View view, ViewGroup viewGroup, int num,
			String viewType) {
		if (viewGroup != null && viewGroup.getChildCount() > 0) {
			// mContentNum is raised on entering a non-empty group and reset to 0 when each call
			// returns; children are scanned only while it is at most sGetViewWidgetCount.
			mContentNum++;
			if (mContentNum <= sGetViewWidgetCount) {
				if (viewGroup != null && viewGroup.getChildCount() > 0) {
					for (int k = 0; k < viewGroup.getChildCount(); k++) {
						if (viewGroup.getChildAt(k) instanceof TextView) {
							TextView textView = (TextView) viewGroup
									.getChildAt(k);
							Log.d(TAG,
									"getViewWidget text = "
											+ textView.getText());
							if (viewType.equals(SCENE_LISTVIEW)
									|| viewType.equals(SCENE_GRIDVIEW)) {
								// Duplicate texts overwrite each other, so the last item with a
								// given text wins.
								mMapList.put(replaceCommand(textView.getText()
										.toString()), String.valueOf(num));
							} else if (viewType.equals(SCENE_TABHOST)) {
								// A tab text is stored both ways: index to text for the tab
								// switch, and text to TabHost so ACT_VOICE_CLICK finds the host.
								mTabList.put(String.valueOf(num),
										replaceCommand(textView.getText()
												.toString()));
								mMapView.put(replaceCommand(textView.getText()
										.toString()), view);
							}
						} else if (viewGroup.getChildAt(k) instanceof ViewGroup) {
							ViewGroup childGroup = (ViewGroup) viewGroup
									.getChildAt(k);
							getViewWidget(view, childGroup, num, viewType);
						}
					}
				}
			}

		}
		mContentNum = 0;
	}

	// The commands argument is unused; everything mapped to this exact view instance is removed.
	@Override
	public void removeView(View view, String... commands) {
		if (view != null) {
			List<String> removeList = new ArrayList<String>();
			if (mMapView != null && mMapView.size() > 0) {
				Iterator<Map.Entry<String, Object>> it = mMapView.entrySet()
						.iterator();
				while (it.hasNext()) {
					Map.Entry<String, Object> entry = it.next();
					// Compares references, so only keys bound to this view instance are collected.
					if (view == (View) entry.getValue()) {
						removeList.add(entry.getKey());
					}
				}
			}

			if (removeList != null && removeList.size() > 0) {
				for (int i = 0; i < removeList.size(); i++) {
					if (mSceneCommandElement != null
							&& mSceneCommandElement.size() > 0) {
						Iterator<Map.Entry<String, FullVoiceElement>> itMapElement = mSceneCommandElement
								.entrySet().iterator();
						while (itMapElement.hasNext()) {
							Map.Entry<String, FullVoiceElement> entryMapElement = itMapElement
									.next();
							if (entryMapElement != null
									&& entryMapElement.getKey().equals(
											removeList.get(i))) {
								// The element is kept with status off rather than deleted, so
								// restore mode will not bring it back.
								entryMapElement.getValue().setmStatus(false);
							}
						}
					}

					if (mMapView != null && mMapView.size() > 0) {
						mMapView.remove(removeList.get(i));
					}
				}
			}
		}
	}

	// Merges a prepared group's lookup maps and EditText keys, then registers its command entries
	// under the same restore rule as addView.
	public void addFullVoiceViewGroup(FullVoiceViewGroup group) {
		if (group != null) {
			LogUtil.d(TAG, "mMapList : " + group.getGroupElement().size()
					+ "mTabList : " + group.getTabElement().size()
					+ "mSceneEditTextList : " + group.getEditTextList().size());
			if (group.getMapElement().size() > 0) {
				mMapList.putAll(group.getMapElement());
			}

			if (group.getTabElement().size() > 0) {
				mTabList.putAll(group.getTabElement());
			}
			if (group.getEditTextList().size() > 0) {
				LogUtil.d(TAG, "group.getEditTextList().size is not empty");
				mSceneEditTextList.addAll(group.getEditTextList());
			}

			if (group.getGroupElement().size() > 0) {
				Map<String, Object> map = group.getGroupElement();

				if (map != null && map.size() > 0) {
					Iterator<Map.Entry<String, Object>> its = map.entrySet()
							.iterator();
					while (its.hasNext()) {
						Map.Entry<String, Object> entry = its.next();
						if (entry != null) {
							// In restore mode only commands already known and still active are
							// mapped again.
							if (mIsRestore) {
								if (mSceneCommandElement != null
										&& mSceneCommandElement.size() > 0) {
									if (mSceneCommandElement
											.containsKey(entry.getKey())
											&& mSceneCommandElement.get(
													entry.getKey()).ismStatus()) {
										mMapView.put(entry.getKey(),
												entry.getValue());
									}
								}
							} else {

								FullVoiceElement element = new FullVoiceElement();
								element.setObject(entry.getValue());
								element.setmStatus(true);
								mSceneCommandElement.put(entry.getKey(),
										element);
								mMapView.put(entry.getKey(), entry.getValue());
							}
						}

					}

				}
			}

		}

	}

	// Mirrors addFullVoiceViewGroup: switches its commands off, drops them from mMapView and
	// removes its map, tab and EditText entries.
	public void removeFullVoiceViewGroup(FullVoiceViewGroup group) {
		if (group != null) {
			if (group.getGroupElement().size() > 0) {
				Map<String, Object> mreMap = group.getGroupElement();
				if (mreMap != null && mreMap.size() > 0) {
					Iterator<Map.Entry<String, Object>> it = mreMap.entrySet()
							.iterator();
					while (it.hasNext()) {
						Map.Entry<String, Object> entry = it.next();
						if (entry != null) {
							if (mSceneCommandElement != null
									&& mSceneCommandElement.size() > 0) {
								Iterator<Map.Entry<String, FullVoiceElement>> itMapElement = mSceneCommandElement
										.entrySet().iterator();
								while (itMapElement.hasNext()) {
									Map.Entry<String, FullVoiceElement> entryMapElement = itMapElement
											.next();
									if (entryMapElement != null
											&& entryMapElement.getKey().equals(
													entry.getKey())) {
										entryMapElement.getValue().setmStatus(
												false);
									}
								}
							}

							if (mMapView != null && mMapView.size() > 0) {
								mMapView.remove(entry.getKey());
							}
						}
					}
				}
			}

			if (group.getMapElement().size() > 0) {
				Map<String, String> mreMap = group.getMapElement();

				if (mreMap != null && mreMap.size() > 0) {
					Iterator<Map.Entry<String, String>> it = mreMap.entrySet()
							.iterator();
					while (it.hasNext()) {
						Map.Entry<String, String> entry = it.next();
						if (entry != null) {
							mMapList.remove(entry.getKey());
						}
					}
				}
			}

			if (group.getTabElement().size() > 0) {
				Map<String, String> mreMap = group.getTabElement();
				if (mreMap != null && mreMap.size() > 0) {
					Iterator<Map.Entry<String, String>> it = mreMap.entrySet()
							.iterator();
					while (it.hasNext()) {
						Map.Entry<String, String> entry = it.next();
						if (entry != null) {
							mTabList.remove(entry.getKey());
						}

					}
				}
			}

			if (group.getEditTextList().size() > 0) {
				for (int i = 0; i < group.getEditTextList().size(); i++) {
					mSceneEditTextList.remove(group.getEditTextList().get(i));
				}
			}
		}
	}

	// Each command is cleaned before use, and the custom list never holds a duplicate.
	@Override
	public void addCustomCommands(String... sceneCustomCommands) {
		if (sceneCustomCommands != null && sceneCustomCommands.length > 0) {
			for (int i = 0; i < sceneCustomCommands.length; i++) {
				String sceneCustomCommand = replaceCommand(sceneCustomCommands[i]);
				if (mIsRestore) {
					if (mSceneCustomElement != null
							&& mSceneCustomElement.size() > 0
							&& mSceneCustomElement
									.containsKey(sceneCustomCommand)
							&& mSceneCustomElement.get(sceneCustomCommand)
									.ismStatus()) {
						if (!mSceneCustomCommandList
								.contains(sceneCustomCommand)) {
							mSceneCustomCommandList.add(sceneCustomCommand);
						}
					}
				} else {
					FullVoiceElement element = new FullVoiceElement();
					element.setObject(sceneCustomCommand);
					element.setmStatus(true);
					mSceneCustomElement.put(sceneCustomCommand, element);
					if (!mSceneCustomCommandList.contains(sceneCustomCommand)) {
						mSceneCustomCommandList.add(sceneCustomCommand);
					}
				}

			}
		}
	}

	// Switches the element off so restore mode will skip it, then drops it from the list pushed to
	// the service.
	@Override
	public void removeCustomCommands(String... sceneCustomCommands) {
		if (sceneCustomCommands != null && sceneCustomCommands.length > 0) {
			for (int i = 0; i < sceneCustomCommands.length; i++) {
				String sceneCustomCommand = replaceCommand(sceneCustomCommands[i]);
				if (mSceneCustomElement != null
						&& mSceneCustomElement.size() > 0
						&& mSceneCustomElement.get(sceneCustomCommand) != null) {
					mSceneCustomElement.get(sceneCustomCommand).setmStatus(
							false);
				}

				mSceneCustomCommandList.remove(sceneCustomCommand);
			}
		}
	}

	// Same off-and-drop pattern as removeCustomCommands, keyed by the type's string form.
	@Override
	public void removeSceneType(SceneType fullVoiceType) {
		if (fullVoiceType != null) {
			if (mSceneTypeElement != null && mSceneTypeElement.size() > 0
					&& mSceneTypeElement.get(fullVoiceType.toString()) != null) {
				mSceneTypeElement.get(fullVoiceType.toString()).setmStatus(false);
			}
			mSceneTypeList.remove(fullVoiceType.toString());
		}

	}

	// Removes every character outside the listed ranges (the CJK block, ASCII letters, digits), so
	// "Play 2!" becomes "Play2"; null and empty input come back unchanged.
	private static String replaceCommand(String command) {
		if (command != null && command.length() > 0) {
			command = command.replaceAll("([^\u4e00-\u9fa5a-zA-Z0-9])", "");
		}
		return command;
	}

	// Changes reach the service only on the next push, so this must be called after registration
	// changes while connected.
	@Override
	public void updateScene() {
		LogUtil.d(TAG, "-updateScene-");
		if (mConnectState == ConnectState.STATE_CONNECTED) {
			// Removing any pending push before posting a new one 50 ms later merges a burst of
			// calls into a single push made 50 ms after the last call.
			mHandler.removeMessages(0);
			mHandler.sendEmptyMessageDelayed(0, 50);
		} else if (mConnectState == ConnectState.STATE_DISCONNECT) {
			bindService(mContext);
		}
	}

	// Registrations are kept, so a later enterScene can restore them; clearData is what drops
	// them.
	@Override
	public void exitScene() {
		LogUtil.d(TAG, "-exitFullVoice-");
		// Restore mode starts here and lasts until the next push on message 0 resets it.
		mIsRestore = true;
		mScenePromptJson = "";
		if (mConnectState == ConnectState.STATE_CONNECTED && mService != null) {
			try {
				mService.exitSceneVoice(mUdid);
				unbindService(mContext);
			} catch (RemoteException e) {
				e.printStackTrace();
			} finally {
				mConnectState = ConnectState.STATE_DISCONNECT;
			}
		}
	}

	// Keeps at most the first four prompts, cleaned in place in the caller's array; six given
	// means only the first four are used.
	@Override
	public void setScenePrompt(String... prompt) {
		List<String> promptList = new ArrayList<String>();
		if (prompt != null && prompt.length > 0) {
			int i = 4;
			if (prompt.length <= 4) {
				i = prompt.length;
			}
			for (int index = 0; index < i; index++) {
				prompt[index] = replaceCommand(prompt[index]);
				promptList.add(prompt[index]);
			}
		}

		// Nothing is stored when no prompt is given, so the previous prompt JSON stays in place.
		if (promptList != null && promptList.size() > 0) {

			JSONArray mScenePromptJSONArray = new JSONArray();
			JSONObject mJsonObject = new JSONObject();
			for (int i = 0; i < promptList.size(); i++) {
				mScenePromptJSONArray.put(promptList.get(i));
			}
			try {
				mJsonObject.put("scenePrompt", mScenePromptJSONArray);
				mScenePromptJson = mJsonObject.toString();
				Log.d(TAG, "PromptMessage : " + mScenePromptJson);
				if (mService != null
						&& mConnectState == ConnectState.STATE_CONNECTED) {
					try {
						mService.setPrompt(mUdid, mScenePromptJson);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	// Forgets every registration and lookup, including the on/off history used by restore mode;
	// the grid and list view lists are not cleared here.
	@Override
	public void clearData() {
		mMapView.clear();
		mMapList.clear();
		mTabList.clear();
		mSceneCommandElement.clear();
		mSceneTypeElement.clear();
		mSceneCustomElement.clear();
		mSceneViewCommandList.clear();
		mSceneTypeList.clear();
		mSceneCustomCommandList.clear();
		mSceneEditTextList.clear();
	}

	// Scene types follow the same restore rule as commands, keyed by the type's string form.
	@Override
	public void addSceneType(SceneType fullVoiceType) {
		if (fullVoiceType != null) {
			if (mIsRestore) {
				if (mSceneTypeElement != null && mSceneTypeElement.size() > 0) {
					if (mSceneTypeElement.containsKey(fullVoiceType.toString())
							&& mSceneTypeElement.get(fullVoiceType.toString()).ismStatus()) {
						if (!mSceneTypeList.contains(fullVoiceType.toString())) {
							mSceneTypeList.add(fullVoiceType.toString());
						}
					}
				}

			} else {
				FullVoiceElement element = new FullVoiceElement();
				element.setObject(fullVoiceType);
				element.setmStatus(true);
				mSceneTypeElement.put(fullVoiceType.toString(), element);
				if (!mSceneTypeList.contains(fullVoiceType.toString())) {
					mSceneTypeList.add(fullVoiceType.toString());
				}
			}
		}
	}

	// Passes the flag straight to the service, only while connected.
	@Override
	public void setEditState(boolean flag) {
		if (mConnectState == ConnectState.STATE_CONNECTED && mService != null) {
			try {
				mService.setCallbackText(flag);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
}
