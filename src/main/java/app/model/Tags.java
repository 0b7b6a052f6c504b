/*
 * Value object for a language and handler-name pair that Gson fills, with equality and hashing
 * based on both fields.
 */
package app.model;

import java.io.Serializable;
import java.util.Objects;
import com.google.gson.annotations.SerializedName;

public final class Tags implements Serializable {
    @SerializedName("language")
    private String language = "";
    @SerializedName("handler_name")
    private String handlerName = "";

    /**
     * Starts both fields as empty strings rather than null.
     */
    public Tags() {
        this("","");
    }

    public Tags(String language, String handlerName) {
        this.language = language;
        this.handlerName = handlerName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tags)) {
            return false;
        }
        Tags tags = (Tags) obj;
        // Objects.equals treats two nulls as equal, so tags with both fields null compare equal.
        return Objects.equals(this.language, tags.language) && Objects.equals(this.handlerName, tags.handlerName);
    }

    /**
     * Combines the two hashes as language hash times 31 plus handler hash, with null counting as
     * 0. Equal tags therefore hash alike; for example, both fields null gives 0.
     */
    public int hashCode() {
        String language = this.language;
        int handlerNameHash = 0;
        int languageHash = (language != null ? language.hashCode() : 0) * 31;
        String handlerName = this.handlerName;
        if (handlerName != null) {
            handlerNameHash = handlerName.hashCode();
        }
        return languageHash + handlerNameHash;
    }

    public String toString() {
        return "Tags(language=" + this.language + ", handlerName=" + this.handlerName + ")";
    }
}
