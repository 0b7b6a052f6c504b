/*
 * Holds one location lookup result with value semantics, with JSON keys mapped to fields by Gson
 * annotations. The main constructor rejects null strings. The mask constructor and the no-arg
 * constructor fill in defaults, so an empty instance has every string set to "" and both
 * coordinates set to 0.0. equals, hashCode and toString all cover the same fourteen fields in the
 * same order, and only countryCode has a getter.
 */
package com.meltaren.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationInfo {

    /**
     * Read from the JSON key "as"; the constructor parameter and the toString label name it asX.
     */
    @SerializedName("as")
    private String autonomousSystem;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("isp")
    private String isp;
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;
    @SerializedName("org")
    private String org;
    @SerializedName("query")
    private String query;
    @SerializedName("region")
    private String region;
    @SerializedName("regionName")
    private String regionName;
    @SerializedName("status")
    private String status;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("zip")
    private String zip;

    /**
     * A null for any String parameter makes checkParameterIsNotNull throw an exception that names
     * that parameter. lat and lon are primitives and are not checked.
     */
    public LocationInfo(String asX, String city, String country, String countryCode, String isp, double lat, double lon, String org, String query, String region, String regionName, String status, String timezone, String zip) {
        Intrinsics.checkParameterIsNotNull(asX, "asX");
        Intrinsics.checkParameterIsNotNull(city, "city");
        Intrinsics.checkParameterIsNotNull(country, "country");
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        Intrinsics.checkParameterIsNotNull(isp, "isp");
        Intrinsics.checkParameterIsNotNull(org, "org");
        Intrinsics.checkParameterIsNotNull(query, "query");
        Intrinsics.checkParameterIsNotNull(region, "region");
        Intrinsics.checkParameterIsNotNull(regionName, "regionName");
        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(timezone, "timezone");
        Intrinsics.checkParameterIsNotNull(zip, "zip");
        this.autonomousSystem = asX;
        this.city = city;
        this.country = country;
        this.countryCode = countryCode;
        this.isp = isp;
        this.lat = lat;
        this.lon = lon;
        this.org = org;
        this.query = query;
        this.region = region;
        this.regionName = regionName;
        this.status = status;
        this.timezone = timezone;
        this.zip = zip;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    // Each set bit in mask replaces the matching argument with "" or 0.0.
    public /* synthetic */ LocationInfo(String asX, String city, String country, String countryCode, String isp, double lat, double lon, String org, String query, String region, String regionName, String status, String timezone, String zip, int mask, DefaultConstructorMarker marker) {
        // Example: mask 8 sets only bit 3, so countryCode alone becomes "" and every other
        // argument is kept. A null passed for a masked argument therefore never reaches the null
        // checks.
        this((mask & 1) != 0 ? "" : asX, (mask & 2) != 0 ? "" : city, (mask & 4) != 0 ? "" : country, (mask & 8) != 0 ? "" : countryCode, (mask & 16) != 0 ? "" : isp, (mask & 32) != 0 ? 0.0 : lat, (mask & 64) != 0 ? 0.0 : lon, (mask & 128) != 0 ? "" : org, (mask & 256) != 0 ? "" : query, (mask & 512) != 0 ? "" : region, (mask & 1024) != 0 ? "" : regionName, (mask & 2048) != 0 ? "" : status, (mask & 4096) != 0 ? "" : timezone, (mask & 8192) != 0 ? "" : zip);
    }

    public LocationInfo() {
        // 16383 is 2^14 − 1, which sets all fourteen bits. Every argument is replaced, so the
        // nulls here become "" and the coordinates 0.0, and the null checks pass.
        this(null, null, null, null, null, 0.0, 0.0, null, null, null, null, null, null, null, 16383, null);
    }

    @Override
    public boolean equals(Object obj) {
        // An identical reference returns true at once. Any object that is not a LocationInfo,
        // including null, returns false.
        if (this != obj) {
            if (obj instanceof LocationInfo) {
                LocationInfo locationInfo = (LocationInfo) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
                // matches hashCode, which uses doubleToLongBits.
                if (Intrinsics.areEqual(this.autonomousSystem, locationInfo.autonomousSystem) && Intrinsics.areEqual(this.city, locationInfo.city) && Intrinsics.areEqual(this.country, locationInfo.country) && Intrinsics.areEqual(this.countryCode, locationInfo.countryCode) && Intrinsics.areEqual(this.isp, locationInfo.isp) && Double.compare(this.lat, locationInfo.lat) == 0 && Double.compare(this.lon, locationInfo.lon) == 0 && Intrinsics.areEqual(this.org, locationInfo.org) && Intrinsics.areEqual(this.query, locationInfo.query) && Intrinsics.areEqual(this.region, locationInfo.region) && Intrinsics.areEqual(this.regionName, locationInfo.regionName) && Intrinsics.areEqual(this.status, locationInfo.status) && Intrinsics.areEqual(this.timezone, locationInfo.timezone) && Intrinsics.areEqual(this.zip, locationInfo.zip)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String autonomousSystem = this.autonomousSystem;
        // Each field is added and the running result is multiplied by 31. A null field hashes as
        // 0, so hashCode never throws on a null field.
        int result = (autonomousSystem != null ? autonomousSystem.hashCode() : 0) * 31;
        String city = this.city;
        result = (result + (city != null ? city.hashCode() : 0)) * 31;
        String country = this.country;
        result = (result + (country != null ? country.hashCode() : 0)) * 31;
        String countryCode = this.countryCode;
        result = (result + (countryCode != null ? countryCode.hashCode() : 0)) * 31;
        String isp = this.isp;
        result = (result + (isp != null ? isp.hashCode() : 0)) * 31;
        // A double is folded into an int as its high 32 bits XOR its low 32 bits, the same rule
        // Double.hashCode uses. For example, 0.0 has all-zero bits and adds 0.
        long latBits = Double.doubleToLongBits(this.lat);
        long lonBits = Double.doubleToLongBits(this.lon);
        String org = this.org;
        // lat, lon and org are folded in one expression, in the same order that equals compares
        // them, with a multiply by 31 between each.
        result = (((result + (int) (latBits ^ (latBits >>> 32))) * 31 + (int) (lonBits ^ (lonBits >>> 32))) * 31 + (org != null ? org.hashCode() : 0)) * 31;
        String query = this.query;
        result = (result + (query != null ? query.hashCode() : 0)) * 31;
        String region = this.region;
        result = (result + (region != null ? region.hashCode() : 0)) * 31;
        String regionName = this.regionName;
        result = (result + (regionName != null ? regionName.hashCode() : 0)) * 31;
        String status = this.status;
        result = (result + (status != null ? status.hashCode() : 0)) * 31;
        String timezone = this.timezone;
        result = (result + (timezone != null ? timezone.hashCode() : 0)) * 31;
        String zip = this.zip;
        // The last field is added without a final multiply by 31.
        return result + (zip != null ? zip.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The label reads "asX" to match the constructor parameter rather than the field name.
        stringBuilder.append("LocationInfo(asX=");
        stringBuilder.append(this.autonomousSystem);
        stringBuilder.append(", city=");
        stringBuilder.append(this.city);
        stringBuilder.append(", country=");
        stringBuilder.append(this.country);
        stringBuilder.append(", countryCode=");
        stringBuilder.append(this.countryCode);
        stringBuilder.append(", isp=");
        stringBuilder.append(this.isp);
        stringBuilder.append(", lat=");
        stringBuilder.append(this.lat);
        stringBuilder.append(", lon=");
        stringBuilder.append(this.lon);
        stringBuilder.append(", org=");
        stringBuilder.append(this.org);
        stringBuilder.append(", query=");
        stringBuilder.append(this.query);
        stringBuilder.append(", region=");
        stringBuilder.append(this.region);
        stringBuilder.append(", regionName=");
        stringBuilder.append(this.regionName);
        stringBuilder.append(", status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", timezone=");
        stringBuilder.append(this.timezone);
        stringBuilder.append(", zip=");
        stringBuilder.append(this.zip);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
