// Plain stand-in for WeChat's OAuth API (a sign-in service, not rebuilt): the two calls the app's
// WeChat entry activity makes. Any code not seen before gives the profile of the data file; a code
// used once more, an unknown access token or a wrong openid gives WeChat's errcode reply.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class WeChatOAuth {

    private final JSONObject profile;
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, String> tokens = new HashMap<>();

    WeChatOAuth(JSONObject profile) {
        this.profile = profile;
    }

    /** GET sns/oauth2/access_token?appid=&secret=&code=&grant_type=authorization_code */
    synchronized JSONObject accessToken(Map<String, String> p) {
        String code = p.getOrDefault("code", "");
        if (code.isEmpty()) {
            return error(41008, "missing code");
        }
        if (!usedCodes.add(code)) {
            return error(40163, "code been used");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, profile.getString("openid"));
        JSONObject r = new JSONObject(true);
        r.put("access_token", token);
        r.put("expires_in", 7200);
        r.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        r.put("openid", profile.getString("openid"));
        r.put("scope", "snsapi_userinfo");
        r.put("unionid", profile.getString("unionid"));
        return r;
    }

    /** GET sns/userinfo?access_token=&openid= */
    synchronized JSONObject userInfo(Map<String, String> p) {
        String openid = tokens.get(p.getOrDefault("access_token", ""));
        if (openid == null || !openid.equals(p.get("openid"))) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        JSONObject r = new JSONObject(true);
        r.put("openid", openid);
        r.put("nickname", profile.getString("nickname"));
        r.put("sex", profile.getIntValue("sex"));
        r.put("province", profile.getString("province"));
        r.put("city", profile.getString("city"));
        r.put("country", "中国");
        r.put("headimgurl", profile.getString("headimgurl"));
        r.put("privilege", new Object[0]);
        r.put("unionid", profile.getString("unionid"));
        return r;
    }

    private static JSONObject error(int errcode, String errmsg) {
        JSONObject r = new JSONObject(true);
        r.put("errcode", errcode);
        r.put("errmsg", errmsg);
        return r;
    }
}
