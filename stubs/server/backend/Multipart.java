package backend;

import java.nio.charset.StandardCharsets;

/**
 * Part of the backend stand-in. Reads a multipart/form-data body: text parts become params, file
 * parts are kept by the store.
 */
class Multipart {
    static void read(String contentType, byte[] body, Call call, Store store) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                String fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                String url = store.saveFile(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
                call.params.addProperty(name, call.server.baseUrl() + url);
                call.params.addProperty(name + "Name", fileName);
            } else {
                call.params.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
