/*
 * Handles the server's reply to an event report by turning earned medals and a level-up into popup
 * messages. On success it reads the parsed response entity. Each medal becomes a PopMessageModel
 * with its name and icon. A level-up becomes one model carrying the level as text, a drawable
 * picked by level band, and the growth value. Every model is enqueued on the shared
 * PopMessageQueue singleton, and the queue is then asked to show itself through the application's
 * window helper.
 */
package com.letv.tvos.gamecenter.util;

import java.util.Iterator;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.model.EventReportModel;
import com.letv.tvos.gamecenter.application.model.PopMessageModel;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.mine.model.MedalModel;

final class EventReportListener implements OnNetworkCompleteListener<EventReportModel> {

    /**
     * A failed report produces no popup and no retry; the response text is ignored.
     */
    @Override
    public final void onNetworkCompleteFailed(IRequest<EventReportModel> request, String response) {

    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<EventReportModel> request, String response) {

        // The cast assumes the response object's entity is an EventReportModel; a null entity
        // skips every popup.
        EventReportModel rsp = (EventReportModel) request.getResponseObject().getEntity();

        if (rsp != null) {
            PopMessageModel model;
            PopMessageQueue queue;
            if ((rsp.getFinishEvents() != null) && (rsp.getFinishEvents().size() > 0)) {
                Iterator<?> finishedEventIte = rsp.getFinishEvents().iterator();

                while (finishedEventIte.hasNext()) {
                    finishedEventIte.next();
                }
            }

            if (rsp.getMedals() != null) {
                Iterator<MedalModel> medalIte = rsp.getMedals().iterator();

                while (medalIte.hasNext()) {
                    MedalModel medal = medalIte.next();
                    // Each medal gets its own popup model, and show is requested right after each
                    // enqueue.
                    model = new PopMessageModel(medal.name, medal.icon);
                    queue = PopMessageQueue.getInstance().enqueue(model);
                    queue.show(AndroidApplication.instance.getWindowHelper(), AndroidApplication.instance);
                }

            }

            if ((rsp != null) && (rsp.isLevelup())) {

                // getI() and its level are dereferenced without checks, so a level-up reply must
                // carry level data.
                int mLevel = rsp.getI().level.level;
                int mExpLevel = rsp.getI().level.grow;
                String contentLayer1 = String.valueOf(mLevel);
                String contentLayer2 = String.valueOf(mExpLevel);
                int resourcePic;


                // Levels fall into bands of five: 1-5 picks level1, 6-10 level2, 11-15 level3,
                // above 15 level4. For example, level 12 fails the first two tests and picks
                // mine_level3_light, while zero or a negative level lands in the first band.
                if(mLevel <= 5){

                    resourcePic = R.drawable.mine_level1_light;
                }
                else if(mLevel <= 10){

                    resourcePic = R.drawable.mine_level2_light;
                }
                else if (mLevel <= 15) {

                    resourcePic = R.drawable.mine_level3_light;
                }
                else{

                    resourcePic = R.drawable.mine_level4_light;
                }

                // The level text, band drawable and growth text form the level-up popup.
                model = new PopMessageModel(contentLayer1, resourcePic, contentLayer2);
                queue = PopMessageQueue.getInstance().enqueue(model);
                queue.show(AndroidApplication.instance.getWindowHelper(), AndroidApplication.instance);
            }
        }
    }
}
