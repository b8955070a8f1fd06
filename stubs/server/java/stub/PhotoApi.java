/*
 * Stand-in for the app's backend, which can't be had: photo uploads.
 * "uploads" (Dir, Folder, Type, ClerkID, FileName); the files lie in the store's upload folder, served by the image host.
 */
package stub;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

final class PhotoApi extends Api {

    PhotoApi(BackendServer s) {
        super(s);
        s.routePlain("/Public/appImageUpload.php", this::upload);
    }

    /** Multipart: Folder, MainID, ClerkID, DeviceID, Type and a file part; the photo and its thumbnail go under MainID/Folder. */
    private JSONObject upload(Request r) throws Exception {
        Request.Upload f = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (f == null || f.data.length == 0) return error(-1, "업로드할 파일이 없습니다");
        String dir = r.mainId() + "/" + r.str("Folder").replaceAll("[^A-Za-z0-9_]", "");
        String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : ".jpg";
        JSONObject up = store.table("uploads").insert(obj("Dir", dir, "Folder", r.str("Folder"), "Type", r.str("Type"), "ClerkID", r.clerkId()));
        String name = "photo" + up.getLong("PK_ID") + ext;
        File out = new File(store.uploadDir, dir + "/" + name);
        out.getParentFile().mkdirs();
        Files.write(out.toPath(), f.data);
        Files.write(new File(out.getParentFile(), "s_" + name).toPath(), f.data);
        up.put("FileName", name);
        String base = store.setting("ImageHost") + "/images/" + dir + "/";
        return ok().put("FileName_1", name).put("FileName", name).put("ImageName", name).put("NewPhotoThumb", base + "s_" + name).put("Url", base + name);
    }
}
