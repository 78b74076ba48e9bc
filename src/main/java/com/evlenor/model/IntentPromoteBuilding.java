/*
 * Carries one promoted building as read from server JSON, with a String for every field, and can
 * derive an upper-case index letter from its display name or copy most of its fields into an Area.
 * getNameSort feeds ShowAreaName to the static getFirstLetter, which spells Chinese characters as
 * toneless pinyin through pinyin4j and keeps the first letter. cloneArea copies field by field, so
 * a field added here reaches Area only if it is also copied there.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;

import java.io.Serializable;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class IntentPromoteBuilding implements Serializable {

	/**
	 * The value array lists every JSON key spelling tied to the field: two here and three for
	 * areaid, while each other field names one.
	 */
	@JsonInject(value = { "areaname", "Areaname" })
    private String areaname;
    @JsonInject(value= {"areaid","Areaid","AreaId"})
    private String areaid;
    @JsonInject(value = "faid")
    private String faid;
    @JsonInject(value = "ApartmentInterval")//公寓面积
    private String ApartmentInterval;
    @JsonInject(value = "City")//城市名称
    private String City;
    @JsonInject(value = "IsIntetion")//意向房源状态
    private String IsIntetion;
    @JsonInject(value = "AreanameEn")//楼盘名称 英文
    private String AreanameEn;
    @JsonInject(value = "AreanameIn")//旧楼盘名字
    private String AreanameIn;
    /**
     * The promotion start and end dates stay raw Strings; nothing here parses or compares them,
     * and cloneArea passes them on unchanged.
     */
    @JsonInject(value = "yjdenddate")//优惠结束时间
    private String yjdenddate;
    @JsonInject(value = "yjdbgndate")//优惠开始时间
    private String yjdbgndate;
    @JsonInject(value = "yjd")//优惠标签
    private String yjd;
    @JsonInject(value = "WeiBookURL")//微楼书地址
    private String WeiBookURL;
    
	/**
	 * A String, not a boolean, so selection checks compare text; cloneArea does not copy it.
	 */
	@JsonInject(value = "isSelected")
	private String isSelected;
	@JsonInject(value = "ShowAreaName")
    private String ShowAreaName;
	
	@JsonInject(value = "Lables")
    private String Lables;
	@JsonInject(value = "Address")
    private String Address;
	@JsonInject(value = "AreaInterval")
    private String AreaInterval;
	@JsonInject(value = "Tel")
	private String Tel;
	@JsonInject(value = "logourl")
    private String logourl;
	@JsonInject(value = "mapurl")
    private String mapurl;
	@JsonInject(value = "detailUrl")
	private String detailUrl;
	@JsonInject(value = "AveragePrice")
    private String AveragePrice;
	@JsonInject(value = "HotLineTel")
    private String HotLineTel;

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	public String getAreaid() {
		return areaid;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}

	public String getFaid() {
		return faid;
	}

	public void setFaid(String faid) {
		this.faid = faid;
	}

	

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getIsIntetion() {
		return IsIntetion;
	}

	public void setIsIntetion(String isIntetion) {
		IsIntetion = isIntetion;
	}

	public String getYjdenddate() {
		return yjdenddate;
	}

	public void setYjdenddate(String yjdenddate) {
		this.yjdenddate = yjdenddate;
	}

	public String getYjdbgndate() {
		return yjdbgndate;
	}

	public void setYjdbgndate(String yjdbgndate) {
		this.yjdbgndate = yjdbgndate;
	}

	public String getYjd() {
		return yjd;
	}

	public void setYjd(String yjd) {
		this.yjd = yjd;
	}

	public String getShowAreaName() {
		return ShowAreaName;
	}

	public void setShowAreaName(String showAreaName) {
		ShowAreaName = showAreaName;
	}

	public String getAreanameEn() {
		return AreanameEn;
	}

	public void setAreanameEn(String areanameEn) {
		AreanameEn = areanameEn;
	}

	public String getAreanameIn() {
		return AreanameIn;
	}

	public void setAreanameIn(String areanameIn) {
		AreanameIn = areanameIn;
	}

	public String getWeiBookURL() {
		return WeiBookURL;
	}

	public void setWeiBookURL(String weiBookURL) {
		WeiBookURL = weiBookURL;
	}

	public String getLogourl() {
		return logourl;
	}

	public void setLogourl(String logourl) {
		this.logourl = logourl;
	}

	public String getMapurl() {
		return mapurl;
	}

	public void setMapurl(String mapurl) {
		this.mapurl = mapurl;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public String getAveragePrice() {
		return AveragePrice;
	}

	public void setAveragePrice(String averagePrice) {
		AveragePrice = averagePrice;
	}

	public String getLables() {
		return Lables;
	}

	public void setLables(String lables) {
		Lables = lables;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getAreaInterval() {
		return AreaInterval;
	}

	public void setAreaInterval(String areaInterval) {
		AreaInterval = areaInterval;
	}

	public String getApartmentInterval() {
		return ApartmentInterval;
	}

	public void setApartmentInterval(String apartmentInterval) {
		ApartmentInterval = apartmentInterval;
	}

	public String getTel() {
		return Tel;
	}

	public void setTel(String tel) {
		Tel = tel;
	}

	public String getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(String isSelected) {
		this.isSelected = isSelected;
	}

	 /**
	  * Index letter taken from the display name; ShowAreaName must be set, since getFirstLetter
	  * calls toCharArray on it and a null throws NullPointerException.
	  */
	 public String getNameSort() {
		 return getFirstLetter(ShowAreaName);
	    }

	    public String getHotLineTel() {
		return HotLineTel;
	}

	public void setHotLineTel(String hotLineTel) {
		HotLineTel = hotLineTel;
	}

	/**
	     * 获取首字母
	     */
	    public static String getFirstLetter(String chinese_char) {
	        // chinese_char must not be null. Characters above 128 that have a pinyin are replaced by it
	        // in lower case without tone, and the rest are kept as they are. Example: "abc" gives
	        // "A".
	        StringBuffer pinyinName = new StringBuffer();
	        char[] nameChar = chinese_char.toCharArray();
	        // The format is built on each call: lower case and no tone marks, so each converted
	        // character yields letters only and the later toUpperCase gives a plain capital.
	        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
	        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
	        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	        // The whole input is converted even though only the first resulting character is
	        // returned, so cost grows with name length.
	        for (int i = 0; i < nameChar.length; i++) {
	            if (nameChar[i] > 128) {
	                try {
	                    // For a character with several readings pinyin4j returns several strings
	                    // and only pinyin[0] is used; a null array means no reading, and the
	                    // character itself is appended.
	                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
	                    pinyinName.append(pinyin != null ? pinyin[0] : String.valueOf(nameChar[i]));
	                } catch (BadHanyuPinyinOutputFormatCombination e) {
	                    // A rejected format combination only logs; that character is dropped, so
	                    // the result can be shorter than the input.
	                    e.printStackTrace();
	                }
	            } else {
	                pinyinName.append(nameChar[i]);
	            }
	        }
	        try {
	            // A leading digit or symbol comes back unchanged, since toUpperCase leaves it
	            // alone.
	            return pinyinName.toString().substring(0, 1).toUpperCase();
	        }catch (Exception e){
	            // Reached when substring(0, 1) throws, as for an empty name; the builder's content
	            // is then returned as it is.
	            return pinyinName.toString();
	        }
	    }
	    
	    /**
	     * Builds a new Area holding this building's ids, names, address, phone, image and page
	     * URLs, price, area range, labels, promotion dates and city. faid, ApartmentInterval,
	     * IsIntetion, yjd, isSelected and HotLineTel are not copied, so the Area keeps its own
	     * values for them. The String references are shared, which is harmless because String is
	     * immutable.
	     */
	    public Area cloneArea(){
	    	Area area = new Area();
	    	area.setAreaid(areaid);
	    	area.setAreaname(areaname);
	    	area.setShowAreaName(ShowAreaName);
	    	area.setAreanameEn(AreanameEn);
	    	area.setAreanameIn(AreanameIn);
	    	area.setAddress(getAddress());
	    	area.setWeiBookURL(getWeiBookURL());
	    	area.setTel(Tel);
	    	area.setLogourl(logourl);
	    	area.setMapurl(mapurl);
	    	area.setDetailUrl(detailUrl);
	    	area.setAveragePrice(AveragePrice);
	    	area.setAreaInterval(AreaInterval);
	    	area.setAreaInterval(AreaInterval);
	    	area.setLables(getLables());
	    	area.setYjdenddate(getYjdenddate());
	    	area.setYjdbgndate(getYjdbgndate());
	    	area.setCity(getCity());
	    	return area;
	    }
}
