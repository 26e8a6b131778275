/*
 * Carries the generic type ArrayList<ExerciseDetailModel> so that Gson, given getType(), can build
 * typed exercise lists for activity tiles.
 */
package com.letv.tvos.gamecenter.appmodule.homepage.parser;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel.ExerciseDetailModel;

import java.util.ArrayList;

final class ExerciseListToken extends TypeToken<ArrayList<ExerciseDetailModel>> {
    final HomePageParser owner;

    ExerciseListToken(HomePageParser homePageParser) {
        this.owner = homePageParser;
    }
}
