/*
 * Describes one tile of a grid: a title, an image of any type, a badge count and an optional
 * target Activity class. jump() opens that Activity only after the login check passes, and it
 * builds the Intent through getIntent so the new-task flag is set.
 */
package com.evlenor.model;

import android.content.Intent;

import com.evlenor.frame.MyApplication;

/**
 * 主页九宫格数据模型
 */

public class GridItem{
    private String title;
    private Object img;
    private String image;
    private int badgeNum;
    // 点购点必须使用 jumpClass  而不是 tag   getIntent() 是生成跳转Intent   jump()方法是根据GridItem的参数直接进行跳转
    private Class jumpClass;

    private Object tag;

    private int num;

    public int getBadgeNum() {
        return badgeNum;
    }

    public void setBadgeNum(int badgeNum) {
        this.badgeNum = badgeNum;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Object getImg() {
        return img;
    }

    public void setImg(Object img) {
        this.img = img;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Only this constructor sets jumpClass, which jump() needs; the other two leave it null.
     */
    public GridItem(String title, Object img, Class jumpClass) {
        this.title = title;
        this.img = img;
        this.jumpClass = jumpClass;
    }

    public GridItem(String title, Object img) {
        this.title = title;
        this.img = img;
    }

    public GridItem() {
    }

    public void jump(){
        //判断登录
        if (!User.checkLogin(MyApplication.ctx)){
            // Returns without any signal when the check fails, so the caller cannot tell that
            // nothing was opened.
            return;
        }
        MyApplication.ctx.startActivity(this.getIntent(jumpClass));
    }

    public Intent getIntent(Class c){
        Intent intent = new Intent(MyApplication.ctx,c);
        // startActivity on a context that is not an Activity requires this flag, and jump() starts
        // through MyApplication.ctx.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
