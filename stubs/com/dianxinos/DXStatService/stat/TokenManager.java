// Stand-in for the stats service's token (outside code): a random token, made once and kept in
// SharedPreferences.
package com.dianxinos.DXStatService.stat;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class TokenManager {

    public static String getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("dxstat", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }
}
