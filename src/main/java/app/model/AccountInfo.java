/*
 * Holds the two halves of an account response, server and user, which Gson fills from the
 * server_info and user_info keys and which are read back through getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class AccountInfo {
   @SerializedName("server_info")
   private ServerInfo serverInfo;
   @SerializedName("user_info")
   private UserInfo userInfo;

   public final ServerInfo getServerInfo() {
      return this.serverInfo;
   }

   public final UserInfo getUserInfo() {
      return this.userInfo;
   }

   @Override
   public String toString() {
      return this.userInfo + "," + this.serverInfo;
   }
}
