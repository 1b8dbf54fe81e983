package com.soltebex.stubserver;

import com.google.gson.JsonObject;

/**
 * The hospital's own page: hospital/introduce answers the introduction seeded from data/hospital.json
 * (head_image, traffic_line [{branch, bus, railway}], url, phone, introduction as HTML).
 */
public class HospitalEndpoints {

    private final JsonObject introduce;

    HospitalEndpoints(HospitalServer server) {
        introduce = server.data("hospital.json", JsonObject.class);
        server.on("hospital/introduce", r -> introduce);
    }
}
