// Stands in for the platform's backend (part of the stub server): the map look-ups the platform
// does with its map provider — address text → place of the server's place list, pasted text →
// name / phone / province / city / county / detail, and distances between points.
package com.zenvotro.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Places {

    private static final Pattern PHONE = Pattern.compile("1[0-9]{10}");
    private static final Pattern NAME = Pattern.compile("^[\\p{IsHan}·]{2,4}$");
    private static final Pattern NAME_AFTER_NUMBER = Pattern.compile("^(.*[0-9号室栋楼])([\\p{IsHan}]{2,3})$");
    private static final String ADDRESS_CHARS = "省市区县镇乡村路街道巷弄号楼栋室园苑城厦场店镇湾港";
    private static final String[] LABELS = {"详细地址", "所在地区", "收货地址", "收货人", "收件人", "联系人", "联系电话",
            "手机号码", "手机号", "手机", "电话", "姓名", "地址"};

    private Places() {
    }

    /** "深圳市" → "深圳"; names of two characters or fewer stay as they are. */
    private static String shortName(String name) {
        if (name.length() > 2 && (name.endsWith("省") || name.endsWith("市") || name.endsWith("区") || name.endsWith("县"))) {
            return name.substring(0, name.length() - 1);
        }
        return name;
    }

    private static boolean mentions(String text, String name) {
        return name != null && !name.isEmpty() && (text.contains(name) || text.contains(shortName(name)));
    }

    /** The place the text names best (district 4, city 2, province 1); null if no city or district is named. */
    static JSONObject best(JSONArray places, String text) {
        if (text == null) {
            return null;
        }
        JSONObject best = null;
        int bestScore = 0;
        for (JSONObject p : Call.objects(places)) {
            boolean district = mentions(text, p.getString("district"));
            boolean city = mentions(text, p.getString("city"));
            if (!district && !city) {
                continue;
            }
            int score = (district ? 4 : 0) + (city ? 2 : 0) + (mentions(text, p.getString("province")) ? 1 : 0);
            if (score > bestScore) {
                best = p;
                bestScore = score;
            }
        }
        return best;
    }

    private static String removeName(String text, String name) {
        if (name == null || name.isEmpty()) {
            return text;
        }
        if (text.contains(name)) {
            return text.replaceFirst(Pattern.quote(name), " ");
        }
        String s = shortName(name);
        return text.contains(s) ? text.replaceFirst(Pattern.quote(s), " ") : text;
    }

    /** Splits pasted text into person, phonenum, province, city, county and detail; null when nothing is found. */
    static JSONObject identify(JSONArray places, String pasted) {
        String text = pasted == null ? "" : pasted;
        String phone = "";
        Matcher m = PHONE.matcher(text);
        if (m.find()) {
            phone = m.group();
            text = text.substring(0, m.start()) + " " + text.substring(m.end());
        }
        for (String label : LABELS) {
            text = text.replace(label, " ");
        }
        JSONObject place = best(places, text);
        if (place != null) {
            text = removeName(text, place.getString("province"));
            text = removeName(text, place.getString("city"));
            text = removeName(text, place.getString("district"));
        }
        String person = "";
        List<String> rest = new ArrayList<>();
        for (String token : text.split("[\\s,，;；:：、|/]+")) {
            if (token.isEmpty()) {
                continue;
            }
            if (person.isEmpty() && NAME.matcher(token).matches() && !hasAddressChar(token)) {
                person = token;
            } else {
                rest.add(token);
            }
        }
        String detail = String.join("", rest);
        if (person.isEmpty()) {
            // A name written straight after the house number: "…19号王五".
            Matcher tail = NAME_AFTER_NUMBER.matcher(detail);
            if (tail.matches() && !hasAddressChar(tail.group(2))) {
                detail = tail.group(1);
                person = tail.group(2);
            }
        }
        if (phone.isEmpty() && person.isEmpty() && place == null) {
            return null;
        }
        JSONObject row = new JSONObject(true);
        row.put("person", person);
        row.put("phonenum", phone);
        row.put("province", place == null ? "" : place.getString("province"));
        row.put("city", place == null ? "" : place.getString("city"));
        row.put("county", place == null ? "" : place.getString("district"));
        row.put("detail", detail);
        return row;
    }

    private static boolean hasAddressChar(String token) {
        for (char ch : token.toCharArray()) {
            if (ADDRESS_CHARS.indexOf(ch) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
