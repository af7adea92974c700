/*
 * Describes one gift event for Gson and Java serialization. The JSON keys avatar, nickname,
 * gift_id, gift_num and gift map onto the annotated fields. coinsNum and sortNum carry no
 * annotation, so Gson matches them by their own names. A static table maps gift names to drawable
 * resource ids.
 */
package com.taltalix.youtime.video.livelayout.bean;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;
import com.youtime.youtime.R;

import java.io.Serializable;
import java.util.HashMap;

public class GiftBean implements Serializable {


	@SerializedName("avatar")
	public String userAvatar;
	@SerializedName("nickname")
	public String userName;
	/**
	 * The numeric gift_id is read into an int. The lint suppression lets that int be treated as a
	 * resource id without a resource-type warning.
	 */
	@SerializedName("gift_id")
	@SuppressLint("ResourceType")
	public int giftImage;
	/**
	 * The JSON count arrives under gift_num and is stored as group.
	 */
	@SerializedName("gift_num")
	public int group;
	public int coinsNum;
	public long sortNum;
	@SerializedName("gift")
	public String giftName;

	public int getCoinsNum() {
		return coinsNum;
	}

	public int getGiftImage() {
		return giftImage;
	}

	public String getGiftName() {
		return giftName;
	}

	public int getGroup() {
		return group;
	}

	public long getSortNum() {
		return sortNum;
	}

	public String getUserAvatar() {
		return userAvatar;
	}

	public String getUserName() {
		return userName;
	}

	public void setCoinsNum(int coinsNum) {
		this.coinsNum = coinsNum;
	}

	public void setGiftImage(int giftImage) {
		this.giftImage = giftImage;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public void setSortNum(long sortNum) {
		this.sortNum = sortNum;
	}

	public void setUserAvatar(String userAvatar) {
		this.userAvatar = userAvatar;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Keys are lowercase and some contain spaces, e.g. "milky tea". A lookup with other casing or
	 * with underscores returns null, and unboxing that null into an int throws. The double-brace
	 * initializer builds an anonymous HashMap subclass once at class load. The map is public and
	 * mutable, so an entry added anywhere is seen by every reader.
	 */
	public static HashMap<String, Integer> giftImageIdMap = new HashMap<String, Integer>() {
		{
			put("balloon",R.drawable.gift_balloon);
			put("kiss",R.drawable.gift_kiss);
			put("rose",R.drawable.gift_rose);
			put("chocolate",R.drawable.gift_chocolate);
			put("crown",R.drawable.gift_crown);
			put("phone",R.drawable.gift_phone);
			put("diamond",R.drawable.gift_diamond);
			put("milky tea",R.drawable.gift_milky_tea);
			put("roadster",R.drawable.gift_roadster);
			put("sports cycling",R.drawable.gift_sports_cycling);
			put("diwali",R.drawable.gift_diwali);
			put("titanic",R.drawable.gift_titanic);
			put("airplane",R.drawable.gift_airplane);
			put("rocket",R.drawable.gift_rocket);
			put("lotus temple",R.drawable.gift_lotus_temple);
			put("taj mahal",R.drawable.gift_taj_mahal);
			put("lion",R.drawable.gift_lion);
			put("bikini",R.drawable.bikini);
			put("bra",R.drawable.gift_bra);
			put("super briefs",R.drawable.gift_super_briefs);
			put("cow",R.drawable.gift_cow);
			put("chick",R.drawable.gift_chick);
			put("pads",R.drawable.gift_pads);
			put("ring",R.drawable.gift_ring);
		}
	};
}
