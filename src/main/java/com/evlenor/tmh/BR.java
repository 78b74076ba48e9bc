/*
 * Holds the integer ids that Android data binding uses to name layout variables and bindable
 * properties, the values generated binding classes look up when a variable is set or a property
 * change is notified. The constants cover every value from 0 to 86 exactly once, so each id maps
 * to a single name. The pairing between a name and its number must match the binding classes built
 * alongside it; renumbering one side alone would route updates to the wrong property.
 */
package com.evlenor.tmh;

public class BR {
  /**
   * Id 0 is the data binding wildcard: notifying it tells bindings that all properties may have
   * changed and should be re-read.
   */
  public static final int _all = 0;
  /**
   * From here to isComplete the ids rise by one per line, from 14 up to 86.
   */
  public static final int areaName = 14;
  public static final int legal = 15;
  public static final int tel = 16;
  public static final int telHeader = 17;
  public static final int baoTuanAreaName = 18;
  public static final int realNameAuth = 19;
  public static final int buttonText = 20;
  public static final int isTelValid = 21;
  public static final int item = 22;
  public static final int last = 23;
  public static final int isBind = 24;
  public static final int canSave = 25;
  public static final int businessScope = 26;
  public static final int telFooter = 27;
  public static final int mNewProperty = 28;
  public static final int collectInfoTipsVisibility = 29;
  public static final int click = 30;
  public static final int canPromote = 31;
  public static final int buttonVisibility = 32;
  public static final int vm = 33;
  public static final int cardId = 34;
  public static final int name = 35;
  public static final int surePassword = 36;
  public static final int projectName = 37;
  public static final int eclick = 38;
  public static final int tjMemo = 39;
  public static final int cstCardId = 40;
  public static final int iClient3 = 41;
  public static final int headImgFileId = 42;
  public static final int iClient2 = 43;
  public static final int iClient1 = 44;
  public static final int code = 45;
  public static final int telMiddle = 46;
  public static final int city = 47;
  public static final int telFix = 48;
  public static final int title = 49;
  public static final int aClick = 50;
  public static final int nameToShow = 51;
  public static final int canRemovePhoto = 52;
  public static final int faceVerifyFileId = 53;
  public static final int promote = 54;
  public static final int photoUrl = 55;
  public static final int vclick = 56;
  public static final int postName = 57;
  public static final int client = 58;
  public static final int recommendTel = 59;
  public static final int buttonTextColor = 60;
  public static final int cstName = 61;
  public static final int buttonBg = 62;
  public static final int abc = 63;
  public static final int tjrId = 64;
  public static final int address = 65;
  public static final int manager = 66;
  public static final int handTel = 67;
  public static final int saveEnable = 68;
  public static final int cstUserId = 69;
  public static final int aclick = 70;
  public static final int intent = 71;
  public static final int userId = 72;
  public static final int photoId2 = 73;
  public static final int hiddenTel = 74;
  public static final int zsRoomRecordId = 75;
  public static final int showPost = 76;
  public static final int yjd = 77;
  public static final int intentCstId = 78;
  public static final int canHiddenTel = 79;
  public static final int complete = 80;
  public static final int photoVisibility = 81;
  public static final int user = 82;
  public static final int canCommit = 83;
  public static final int iClient4 = 84;
  public static final int register = 85;
  public static final int isComplete = 86;
  /**
   * The remaining ids, 1 through 13, are listed below out of numeric order; their order in the
   * file does not matter, only each value does.
   */
  public static final int canIncomplete = 8;
  public static final int cstTel = 7;
  public static final int project = 6;
  public static final int projectType = 5;
  public static final int companyName = 4;
  public static final int idCard = 3;
  public static final int data = 2;
  public static final int qdSalerId = 1;
  public static final int hideCstUserId = 9;
  public static final int companyID = 10;
  public static final int password = 11;
  public static final int post = 12;
  public static final int province = 13;
}
