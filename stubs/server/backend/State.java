// Stands in for the backend's database: the in-memory state of the backend stand-in (Backend), seeded from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/** Everything the stand-in knows. Read it in tests through Backend.state(); lists are live. */
public class State {
    public List<Doctor> doctors = new ArrayList<>();
    public List<Patient> patients = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Slot> schedules = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();       // newest first
    public List<Bill> bills = new ArrayList<>();           // newest first
    public List<Feedback> feedback = new ArrayList<>();    // newest first
    public List<Version> versions = new ArrayList<>();
    public List<JsonObject> drugs = new ArrayList<>(), checks = new ArrayList<>(), labs = new ArrayList<>();
    public List<String> frequencies = new ArrayList<>();
    public JsonArray areas = new JsonArray(), subjects = new JsonArray();
    public Map<String, Map<String, String>> pages = new HashMap<>();
    public Map<String, String> config = new HashMap<>();
    /** QR codes shown by the PC room's login page and not scanned yet. */
    public List<String> qrcodes = new ArrayList<>();
    /** sid -> {doctor id, user_key}. */
    public Map<String, String[]> sessions = new HashMap<>();
    /** phone + "/" + type -> the last SMS code sent. */
    public Map<String, String> sms = new HashMap<>();
    /** path -> bytes of uploaded files. */
    public Map<String, byte[]> files = new HashMap<>();
    /** scanned QR code -> doctor id. */
    public Map<String, String> qrLogins = new HashMap<>();
    int seq = 1000;

    public static class Doctor {
        public String id, phone, password, truename, sex, birthday, id_card, img, address, description;
        public String is_auth = "0", is_existence = "0", is_auto = "0", balance = "0.00", jpush_id, createtime;
        public String area_code, info_area_code, hospital, department_id, start_time, end_time, main_diseases, good_at;
        public String consulting_service = "0", consultation_server = "0", doctor_enable, doctor_license, doctor_job;
        public String id_card_front, id_card_back, id_card_hand;
        public List<String> org = new ArrayList<>();
        public List<Map<String, String>> service = new ArrayList<>();
        /** ids of the notices this doctor has read. */
        public Set<String> read = new HashSet<>();
    }

    public static class Patient {
        public String id, name, phone, sex, age, avatar;
    }

    /** status: 0 unpaid, 1 waiting for the doctor's confirmation, 2 confirmed (waiting for the call), 3 cancelled,
     *  4 timed out, 5 done. type: 1 consultation (咨询), 2 diagnosis (诊断). */
    public static class Order {
        public String id, doctor_id, patient_id, orderno, type, status, step, date, start_time, end_time, amount;
        public String relate, illness, formerly_illness, health, resultnote, remarknote, reason, call_time, createtime;
        public int day;
        public List<String> images = new ArrayList<>();
        /** saveOrderResult: type ("1" drugs, "2" checks, "3" lab tests) -> the JSON array text. */
        public Map<String, String> others = new TreeMap<>();
        /** queued: waiting in the video room's queue; calling/transcoding/heartbeat: the call's state. */
        public boolean queued, calling, transcoding;
        public long heartbeat;
    }

    public static class Slot {
        public String id, doctor_id, date, start_time, end_time, max;
        public int day;
    }

    /** doctor_id null: for every doctor. */
    public static class Notice {
        public String id, doctor_id, title, content, avatar, createtime;
        public int day;
    }

    /** direction "1": money out (withdrawal), "0": money in. */
    public static class Bill {
        public String id, doctor_id, type, direction, amount, account, createtime;
        public int day;
    }

    public static class Feedback {
        public String id, doctor_id, content, re_content, createtime;
        public int day;
    }

    public static class Version {
        public String version, content, type, port;
    }

    static State load(String file) {
        String json;
        try {
            json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("backend seed " + file + " unreadable (run from the project root)", e);
        }
        State s = Backend.GSON.fromJson(json, State.class);
        for (Order o : s.orders) {
            if (o.date == null) o.date = day(o.day);
            if (o.createtime == null) o.createtime = stamp(Math.min(o.day, 0) - 2);
        }
        for (Slot x : s.schedules) {
            if (x.date == null) x.date = day(x.day);
            if (x.id == null) x.id = s.next();
        }
        for (Notice n : s.notices) if (n.createtime == null) n.createtime = stamp(n.day);
        for (Bill b : s.bills) if (b.createtime == null) b.createtime = stamp(b.day);
        for (Feedback f : s.feedback) if (f.createtime == null) f.createtime = stamp(f.day);
        return s;
    }

    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** 08:00 of the day at the offset, but never later than now. */
    static String stamp(int offset) {
        LocalDateTime t = LocalDate.now().plusDays(offset).atTime(8, 0);
        return (t.isAfter(LocalDateTime.now()) ? LocalDateTime.now() : t).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    String next() {
        return String.valueOf(++seq);
    }

    /** Opens a session for the doctor as a login does: {sid, user_key}. */
    public String[] login(Doctor d) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        String key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        sessions.put(sid, new String[]{d.id, key});
        return new String[]{sid, key};
    }

    public Doctor doctor(String id) {
        for (Doctor d : doctors) if (d.id.equals(id)) return d;
        return null;
    }

    public Doctor doctorByPhone(String phone) {
        for (Doctor d : doctors) if (d.phone.equals(phone)) return d;
        return null;
    }

    public Patient patient(String id) {
        for (Patient p : patients) if (p.id.equals(id)) return p;
        return null;
    }

    public Order order(String id) {
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }
}
