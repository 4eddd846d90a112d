package com.dalvenix.stubserver;

import app.proto.CommonProtos;
import app.proto.PushProto;
import proto.message.ConfigProto;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Voice identification: the texts to read aloud; the appraisal of an uploaded recording (user
 * VoiceColorAppraisal with its upload path), computed from the recording's bytes and told by push
 * 500022 after the answer (an empty or missing file fails); a player's result (PlayerVoice) with
 * the card made for it, a picture stored among the uploads.
 */
class SoundCalls {
    static final int VOICE_COLOR_PUSH = 500022;
    private static final String[] COLORS = {"青年音", "少年音", "大叔音", "温柔音", "御姐音", "萝莉音", "少御音", "正太音"};
    private static final String[][] ARTICLES = {
            {"春晓", "春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。"},
            {"登鹳雀楼", "白日依山尽，黄河入海流。欲穷千里目，更上一层楼。"},
            {"静夜思", "床前明月光，疑是地上霜。举头望明月，低头思故乡。"}};

    private final StubServer server;
    private final State state;
    private final Map<String, byte[]> uploads;
    /** Each player's latest appraisal. */
    private final Map<Long, PushProto.PlayerVoice> voices = new ConcurrentHashMap<>();

    SoundCalls(StubServer server, Map<String, byte[]> uploads) {
        this.server = server;
        this.state = server.state;
        this.uploads = uploads;
    }

    void register() {
        server.on("user.UserExtObj", "GetVoicePrintReadArticle", call -> {
            PushProto.GetVoicePrintReadArticleResponse res = new PushProto.GetVoicePrintReadArticleResponse();
            res.voicePrintReadArticleList = new ConfigProto.VoicePrintReadArticle[ARTICLES.length];
            for (int i = 0; i < ARTICLES.length; i++) {
                res.voicePrintReadArticleList[i] = new ConfigProto.VoicePrintReadArticle();
                res.voicePrintReadArticleList[i].title = ARTICLES[i][0];
                res.voicePrintReadArticleList[i].content = ARTICLES[i][1];
            }
            return res;
        });
        server.on("user.UserExtObj", "VoiceColorAppraisal", call -> {
            State.User user = state.user(call.uid());
            PushProto.VoiceColorAppraisalRequest req = call.body(new PushProto.VoiceColorAppraisalRequest());
            byte[] audio = uploads.get(java.net.URI.create(req.content).getPath());
            PushProto.VoiceColorPush push = new PushProto.VoiceColorPush();
            push.success = audio != null && audio.length > 0;
            if (push.success) {
                voices.put(user.id, appraise(user, audio));
            }
            server.push(user.id, VOICE_COLOR_PUSH, push);
            return new PushProto.VoiceColorAppraisalResponse();
        });
        server.on("user.UserExtObj", "PlayerVoice", call -> {
            PushProto.PlayerVoiceRequest req = call.body(new PushProto.PlayerVoiceRequest());
            State.User user = state.user(req.playerId);
            PushProto.PlayerVoiceResponse res = new PushProto.PlayerVoiceResponse();
            res.player = new PushProto.Player();
            res.player.id = user.id;
            res.player.name = user.name;
            res.player.avatar = user.icon;
            res.playerVoice = voices.get(user.id);
            if (res.playerVoice == null) {
                res.playerVoice = new PushProto.PlayerVoice();
                res.playerVoice.gender = user.sex;
            }
            res.voiceCard = user.soundCard;
            return res;
        });
    }

    /**
     * The voice's colours from the recording: a main one and two more, their shares, heart rate and
     * temperature all follow from the bytes, so the same recording gets the same result.
     */
    private PushProto.PlayerVoice appraise(State.User user, byte[] audio) {
        int hash = java.util.Arrays.hashCode(audio) & 0x7fffffff;
        PushProto.PlayerVoice voice = new PushProto.PlayerVoice();
        voice.gender = user.sex;
        int major = 40 + hash % 30;
        int second = (100 - major) * (50 + hash % 30) / 100;
        int[] shares = {major, second, 100 - major - second};
        voice.voiceColorList = new CommonProtos.VoiceColor[3];
        for (int i = 0; i < 3; i++) {
            voice.voiceColorList[i] = new CommonProtos.VoiceColor();
            voice.voiceColorList[i].isMajor = i == 0;
            voice.voiceColorList[i].text = COLORS[(hash + i * 3) % COLORS.length];
            voice.voiceColorList[i].percent = shares[i];
        }
        voice.summary = "你的声音以" + voice.voiceColorList[0].text + "为主，带着" + voice.voiceColorList[1].text
                + "和" + voice.voiceColorList[2].text + "的味道";
        voice.heartRate = 60 + hash % 40;
        voice.temperature = 30 + hash % 10;
        // The card: a picture in the voice's colour (blue for a man, pink otherwise), kept as an upload.
        BufferedImage card = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = card.createGraphics();
        g.setColor(user.sex == 1 ? new Color(0x7779FF) : new Color(0xFF75B0));
        g.fillRect(0, 0, 90, 160);
        g.setColor(Color.WHITE);
        g.fillRect(10, 10 + major, 70, 100 - major);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(card, "png", png);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        voice.voiceCardUrl = "/upload/voicecard/" + user.id + "_" + hash + ".png";
        uploads.put(voice.voiceCardUrl, png.toByteArray());
        return voice;
    }
}
