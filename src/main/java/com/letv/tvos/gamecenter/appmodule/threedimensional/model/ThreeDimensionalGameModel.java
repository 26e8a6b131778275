/*
 * Serializable data holder for one 3D game entry: its id, name, package, download count, top flag,
 * ad icon, supported handling devices, and an Attr of image strings and widgets. toString prints
 * every field and relies on Attr's and each list's own toString.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional.model;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.HandlingEquipmentModel;

import java.io.Serializable;
import java.util.List;

public class ThreeDimensionalGameModel implements Serializable {
  
  public int id;//内容Id
  public String name;//名称
  public String packageName;//包名
  
  public Attr attr;//属性对象
  public boolean isTop2;
  public String iconAdv; //游戏广告
  public List<HandlingEquipmentModel> devices;
  public int downloadCount;//下载数
  
    @Override
    public String toString() {
        return "ThreeDimensionalGameModel [id=" + id + ", name=" + name + ", packageName=" + packageName + ", attr="
                + attr + ", isTop2=" + isTop2 + ", iconAdv=" + iconAdv + ", devices=" + devices + ", downloadCount="
                + downloadCount + "]";
    }

  /**
   * Attr is an inner, non-static class, so each instance keeps a reference to its enclosing model,
   * and serializing an Attr also writes that model.
   */
  public class Attr implements Serializable {
    public String attach;//图片
    public String icon;//图标
    public String recommend;
    public String background;//背景
    public List<String> widgets;

      @Override
      public String toString() {
          return "Attr [recommend=" + recommend + ", attach=" + attach + ", icon=" + icon + ", background=" + background
                  + ", widgets="+widgets+"]";
      }
  }
  
}
