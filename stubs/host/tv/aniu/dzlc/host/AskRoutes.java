package tv.aniu.dzlc.host;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.page;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;
import static tv.aniu.dzlc.host.Backend.where;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in handlers of asking an advisor: the user's question discounts (table
 * ask_discounts, by type, paged by 10), and saving a question (table ask_questions) of a known
 * user to an advisor of ask_guests. A question of 10 to 250 characters free of the words of table
 * ask_sensitive_words is stored with a row of table prices (priceId and productId both the question
 * id, the advisor's price), so PayRoutes' order/createOrder can order it, unpaid.
 */
final class AskRoutes {

    private AskRoutes() {
    }

    static void register() {
        ROUTES.put("ask/discountList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : where("ask_discounts", "aniuUid", r.get("aniuUid"))) {
                if ("ALL".equals(r.get("type")) || r.get("type").equals(d.get("type"))) out.add(d);
            }
            return page(out, r.getInt("page", 1), 10);
        });
        ROUTES.put("ask/myQuestions", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> q : where("ask_questions", "questionerAniuUid", r.get("aniuUid"))) rows.add(0, asked(q));
            return page(rows, r.getInt("pno", 1), r.getInt("psize", 10));
        });
        ROUTES.put("ask/questionDetail", r -> {
            List<Map<String, Object>> answered = where("ask_answers", "id", r.get("id"));
            if (!answered.isEmpty()) return answered.get(0);
            List<Map<String, Object>> asked = where("ask_questions", "id", r.get("id"));
            return asked.isEmpty() ? new Backend.Failure(404, "没有这个问题") : asked(asked.get(0));
        });
        ROUTES.put("ask/saveQuestion", r -> {
            if (where("users", "aniuUid", r.get("questionerAniuUid")).isEmpty()) return new Backend.Failure(401, "请先登录");
            List<Map<String, Object>> guests = where("ask_guests", "aniuUid", r.get("advisorAniuUid"));
            if (guests.isEmpty()) return new Backend.Failure(404, "没有这位老师");
            String content = r.get("content");
            if (content.length() < 10 || content.length() > 250) return new Backend.Failure(400, "问题须为10到250字");
            for (Map<String, Object> w : table("ask_sensitive_words")) {
                if (content.contains(text(w.get("word")))) return new Backend.Failure(400, "问题包含敏感词“" + w.get("word") + "”，请修改");
            }
            String id = "q" + (table("ask_questions").size() + 1);
            Map<String, Object> question = new LinkedHashMap<>();
            question.put("id", id);
            question.put("questionerAniuUid", r.get("questionerAniuUid"));
            question.put("advisorAniuUid", r.get("advisorAniuUid"));
            question.put("content", content);
            question.put("privateType", r.get("privateType"));
            table("ask_questions").add(question);
            table("prices").add(new LinkedHashMap<>(Map.of("priceId", id, "productId", id, "name", "提问",
                    "productPrice", text(guests.get(0).get("price")))));
            return id;
        });
    }

    /** A saved question as the app shows it: its advisor's name, and its answer once ask_answers has one. */
    private static Map<String, Object> asked(Map<String, Object> question) {
        List<Map<String, Object>> answers = where("ask_answers", "id", text(question.get("id")));
        if (!answers.isEmpty()) return answers.get(0);
        Map<String, Object> out = new LinkedHashMap<>(question);
        out.put("advisorName", where("ask_guests", "aniuUid", text(question.get("advisorAniuUid"))).get(0).get("advisorName"));
        return out;
    }
}
