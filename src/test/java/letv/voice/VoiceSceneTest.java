/*
 * Runs VoiceManager and FullVoiceSDK against a TalkService in the same process. setUp creates the
 * service and makes the application shadow hand its binder to any bind for TalkService.ACTION in
 * TalkService.PACKAGE. A test builds views, registers them and its custom commands, enters the
 * scene, and speaks phrases with assistant.say. Every listener appends to events, so one ordered
 * list records clicks, grid items, scene codes and custom commands. The looper is idled after
 * entering and after each phrase, before anything is checked.
 */
package letv.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.gardario.letvassistant.TalkService;
import cn.gardario.letvassistant.service.talk.FullVoiceSDK;
import cn.gardario.letvassistant.service.talk.FullVoiceViewGroup;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VoiceSceneTest {
    private Activity activity;
    private TalkService assistant;
    /**
     * Each listener appends a short tag here; tests compare the whole list, so order matters.
     */
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        assistant = Robolectric.setupService(TalkService.class);
        Intent bind = new Intent(TalkService.ACTION).setPackage(TalkService.PACKAGE);
        // Maps the bind intent to the service's binder, so a bind from the activity's application
        // connects to this TalkService instance.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(TalkService.PACKAGE, TalkService.class.getName()), assistant.onBind(bind));
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A screen as BaseActivity builds it: scene types, the two custom commands, a button and a grid. */
    private VoiceManager enterScreen() {
        Button start = new Button(activity);
        // The label contains a space, but the registered command is checked below without it, as
        // 开始游戏.
        start.setText("开始 游戏");
        start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                events.add("click:start");
            }
        });
        GridView grid = new GridView(activity);
        // Two columns put the three items at row 1 columns 1 and 2 and at row 2 column 1, so
        // 第2行第1列 picks position 2.
        grid.setNumColumns(2);
        // getView builds each item as a LinearLayout holding one TextView with the item's string,
        // so these views never use the resource id 0 passed to ArrayAdapter.
        grid.setAdapter(new ArrayAdapter<String>(activity, 0, new String[] {"赛车", "象棋", "足球"}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout item = new LinearLayout(activity);
                TextView name = new TextView(activity);
                name.setText(getItem(position));
                item.addView(name);
                return item;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                events.add("item:" + position);
            }
        });
        LinearLayout root = new LinearLayout(activity);
        root.addView(start);
        root.addView(grid);
        activity.setContentView(root);

        VoiceManager manager = new VoiceManager(activity);
        manager.setOnEnterSceneListener(new OnEnterSceneListener() {
            public void onEnterSceneSuccess() {
                events.add("entered");
            }
        });
        manager.setOnSceneCodeListener(new OnSceneCodeListener() {
            public void onSceneCode(int voiceCode, String param1, String param2) {
                events.add(voiceCode + ":" + param1 + ":" + param2);
            }
        });
        manager.setCustomCommandsListener(new CustomCommandsListener() {
            public void onCustomCommands(String command) {
                events.add("custom:" + command);
            }
        });
        manager.addSceneType(SceneType.TYPE_GRID);
        manager.addCustomCommands("退出", "返回");
        manager.setScenePrompt("退出", "返回");
        manager.addView(start);
        manager.addView(grid);
        // The looper is idled before and after entering, so queued work from the additions and
        // from binding has run before the test reads the scene.
        idle();
        manager.enterScene();
        idle();
        return manager;
    }

    @Test
    public void sceneRegistersWordsAndActsOnPhrasesUntilExit() throws Exception {
        VoiceManager manager = enterScreen();
        JSONObject scene = assistant.currentScene();
        String words = scene.getJSONArray("sceneCommand").toString();
        assertTrue(words, words.contains("开始游戏") && words.contains("退出") && words.contains("返回"));
        assertTrue(scene.getJSONArray("sceneMap").toString().contains("象棋"));
        // The scene's types include TYPE_LIST, though only TYPE_GRID was added here.
        assertEquals("[\"TYPE_GRID\",\"TYPE_LIST\"]", scene.getJSONArray("sceneType").toString());
        // Drops the enter callback, so the final comparison holds only what the phrases caused.
        assertEquals("entered", events.remove(0));

        assertTrue(assistant.say("开始游戏"));
        idle();
        assertTrue(assistant.say("象棋"));
        idle();
        assertTrue(assistant.say("第2行第1列"));
        idle();
        assertTrue(assistant.say("下一页"));
        idle();
        assertTrue(assistant.say("退出"));
        idle();
        // Expected order: the button click, 象棋 as grid position 1, position 2 from the row and
        // column phrase, 下一页 as a scene code, then 退出 both as a custom command and as a scene
        // code.
        assertEquals(List.of("click:start", "item:1", "item:2", "29:下一页:", "custom:退出", "32:退出:"), events);

        manager.exitScene();
        // After exit the service holds no scene, and say returns null rather than the false it
        // gives for a phrase no scene matches.
        assertNull(assistant.currentScene());
        assertNull(assistant.say("开始游戏"));
    }

    @Test
    public void seekSecondsRemovedWordsAndFailedBindsAreHandled() throws Exception {
        // The first bind throws SecurityException; enterScene must survive it, and the service
        // must get no scene.
        shadowOf(activity.getApplication()).setThrowInBindService(new SecurityException("not allowed"));
        FullVoiceSDK sdk = new FullVoiceSDK(activity);
        sdk.enterScene();
        idle();
        assertNull(assistant.currentScene());
        // Cleared so the second enterScene can bind normally.
        shadowOf(activity.getApplication()).setThrowInBindService(null);

        FullVoiceViewGroup group = new FullVoiceViewGroup();
        group.getMapElement().put("赛车", "1");
        sdk.addFullVoiceViewGroup(group);
        sdk.setOnSceneCodeListener(new OnSceneCodeListener() {
            public void onSceneCode(int voiceCode, String param1, String param2) {
                events.add(voiceCode + ":" + param1 + ":" + param2);
            }
        });
        sdk.enterScene();
        idle();
        assertTrue(assistant.currentScene().getJSONArray("sceneMap").toString().contains("赛车"));

        sdk.removeFullVoiceViewGroup(group);
        // Once its group is removed, 赛车 no longer matches. The seek phrase still gives a scene
        // code with 30 as its first parameter.
        assertFalse(assistant.say("赛车"));
        assertTrue(assistant.say("快进30秒"));
        idle();
        assertEquals(List.of("22:30:"), events);
    }

    @Test
    public void spokenTextGoesIntoTheFocusedField() throws Exception {
        EditText name = new EditText(activity);
        name.setId(1);
        EditText code = new EditText(activity);
        code.setId(2);
        LinearLayout root = new LinearLayout(activity);
        root.addView(name);
        root.addView(code);
        activity.setContentView(root);
        VoiceManager manager = new VoiceManager(activity);
        manager.addView(name);
        manager.addView(code);
        manager.enterScene();
        idle();

        name.requestFocus();
        // After focusing name, inEditState sends the next recognised text to the focused field
        // only; the other field stays empty.
        manager.inEditState();
        assertTrue(assistant.say("小明"));
        idle();
        assertEquals("小明", name.getText().toString());
        assertEquals("", code.getText().toString());
    }
}
