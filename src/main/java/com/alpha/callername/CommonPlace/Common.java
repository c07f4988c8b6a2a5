package com.alpha.callername.CommonPlace;

/**
 * STD codes for StdCodeActivity. The arrays are parallel: citynames[i] is the city of stdcodes[i],
 * and the codes are kept without their leading 0.
 */
public class Common {
    public static String[] stdcodes = {"11", "22", "33", "44", "80", "40", "79", "20", "141", "522",
            "172", "484", "261", "712", "612", "755", "731", "471", "361", "674", "422", "512"};
    public static String[] citynames = {"Delhi", "Mumbai", "Kolkata", "Chennai", "Bangalore",
            "Hyderabad", "Ahmedabad", "Pune", "Jaipur", "Lucknow", "Chandigarh", "Kochi", "Surat",
            "Nagpur", "Patna", "Bhopal", "Indore", "Thiruvananthapuram", "Guwahati", "Bhubaneswar",
            "Coimbatore", "Kanpur"};
}
