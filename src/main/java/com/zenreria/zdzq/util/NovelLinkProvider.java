/*
 * Supplies the character data for a matching game and turns each character list into link data
 * with a shuffled id. Each get...Characters method builds a fresh list of two-argument LinkModel
 * entries. buildShuffledLinkData expands such a list into two LinkDataBean entries per character
 * and gives the second of each pair a randomly permuted id. The two category methods bundle those
 * results with a category name and image URLs. Every call rebuilds its lists and reshuffles, so
 * two calls to the same category method return different permutations.
 */
package com.zenreria.zdzq.util;

import android.util.Log;

import com.zenreria.zdzq.entity.LinkDataBean;
import com.zenreria.zdzq.entity.LinkModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 小说连连看数据提供
 */
public class NovelLinkProvider {
    private static List<LinkModel> novelCategories = new ArrayList<>();


    // 狂飙
    public static List<LinkModel> getKuangbiaoCharacters() {
        // Each entry pairs an image URL with a character name. The list and its entries are new on
        // every call, so a caller may modify them without affecting later calls.
        List<LinkModel> characterModelArrayList = new ArrayList<>();
        characterModelArrayList.add(new LinkModel("https://img1.baidu.com/it/u=436708933,3428653040&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=360", "安欣"));
        characterModelArrayList.add(new LinkModel("https://img2.baidu.com/it/u=3602319944,2708434019&fm=253&fmt=auto&app=120&f=JPEG?w=660&h=430", "高启强"));
        characterModelArrayList.add(new LinkModel("https://img1.baidu.com/it/u=1945402092,1777779010&fm=253&fmt=auto&app=120&f=JPEG?w=607&h=421", "大嫂"));
        characterModelArrayList.add(new LinkModel("https://img1.baidu.com/it/u=2408549062,1918676236&fm=253&fmt=auto&app=120&f=JPEG?w=630&h=500", "高启盛"));
        characterModelArrayList.add(new LinkModel("https://img0.baidu.com/it/u=178406353,959648627&fm=253&fmt=auto&app=120&f=JPEG?w=626&h=370", "老默"));
        characterModelArrayList.add(new LinkModel("https://img0.baidu.com/it/u=278879582,667737944&fm=253&fmt=auto&app=138&f=JPEG?w=668&h=500", "孟钰"));

        return characterModelArrayList;
    }

    // 三寸人间
    public static List<LinkModel> getSanCunRenJianCharacters() {
        // Unlike the image-based lists, the first argument here is a text description rather than
        // a URL. The same two-argument constructor is used, so these entries pass through
        // buildShuffledLinkData exactly like the image ones.
        List<LinkModel> characterModelArrayList = new ArrayList<>();
        characterModelArrayList.add(new LinkModel("前无古人后无来者的超越九寸的灵根，因吸收了来自碎片乡的紫色灭绝之力成为变异灵根，成就十寸灵根。","王宝乐"));
        characterModelArrayList.add(new LinkModel("灵仙大圆满，母亲为现任联邦总统吴梦玲，父亲为赵品方。联邦百子。","赵雅梦"));
        characterModelArrayList.add(new LinkModel("在进入缥缈下院考核中喜欢上王宝乐，有炼丹天赋，跟随缥缈道院丹道阁长老修行。","周小雅"));
        characterModelArrayList.add(new LinkModel("已知是星陨之地的面具女，古地球强横修真势力月星宗弟子，疑似后期的大女主。","李婉儿"));
        characterModelArrayList.add(new LinkModel("灵仙境，火星域主，议员会副会长，联邦副总统，才智双绝。","林佑"));


        return characterModelArrayList;
    }


    // 长安
    public static List<LinkModel> getChangAnCharacters() {
        // Seven image-name pairs. Five of these URLs reappear in the 长安三万里 entry of
        // getFeaturedCategories, but the fifth one there belongs to 裴十二, not to the fifth entry
        // here.
        List<LinkModel> characterModelArrayList = new ArrayList<>();
        characterModelArrayList.add(new LinkModel("https://img0.baidu.com/it/u=3904061887,2130338027&fm=253&fmt=auto&app=120&f=JPEG?w=919&h=570", "高适"));
        characterModelArrayList.add(new LinkModel("https://img0.baidu.com/it/u=1204026818,1877840053&fm=253&fmt=auto&app=138&f=JPEG?w=1692&h=800", "李白"));
        characterModelArrayList.add(new LinkModel("https://img0.baidu.com/it/u=4067014271,497145132&fm=253&fmt=auto&app=138&f=GIF?w=475&h=399", "玉真公主"));
        characterModelArrayList.add(new LinkModel("https://img1.baidu.com/it/u=3885406539,3227208407&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", " 岐王"));
        characterModelArrayList.add(new LinkModel("https://img2.baidu.com/it/u=687831683,1419351156&fm=253&fmt=auto&app=120&f=JPEG?w=551&h=500", " 张旭"));
        characterModelArrayList.add(new LinkModel("https://bkimg.cdn.bcebos.com/pic/9f2f070828381f30e9241278fe565b086e061c955a90?x-bce-process=image/format,f_auto/resize,m_lfit,limit_1,w_270", "裴十二"));
        characterModelArrayList.add(new LinkModel("https://bkimg.cdn.bcebos.com/pic/c2fdfc039245d688d43fd976f3956a1ed21b0ff48e90?x-bce-process=image/format,f_auto/resize,m_lfit,limit_1,w_270", "杜甫"));


        return characterModelArrayList;
    }


    // 封神
    public static List<LinkModel> getFengShenCharacters() {
        // Nine image-name pairs, the largest image list. Its first five URLs are reused, in order,
        // by the 封神演义 entry of getFeaturedCategories.
        List<LinkModel> characterModelArrayList = new ArrayList<>();
        characterModelArrayList.add(new LinkModel("https://img0.baidu.com/it/u=3483580113,1338142630&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889", "苏妲己"));
        characterModelArrayList.add(new LinkModel("https://img1.baidu.com/it/u=1069375486,2292221316&fm=253&fmt=auto&app=120&f=JPEG?w=1280&h=800", "杨戬"));
        characterModelArrayList.add(new LinkModel("https://img2.baidu.com/it/u=2856221089,843936898&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=321", "子虚"));
        characterModelArrayList.add(new LinkModel("https://img1.baidu.com/it/u=158078781,846964583&fm=253&fmt=auto&app=138&f=JPEG?w=785&h=500", "姜子牙"));
        characterModelArrayList.add(new LinkModel("https://img2.baidu.com/it/u=3637524741,2851380308&fm=253&fmt=auto&app=138&f=JPEG?w=864&h=486", "小娥"));
        characterModelArrayList.add(new LinkModel("https://img1.baidu.com/it/u=1871075349,2883817678&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=360", "申公豹"));
        characterModelArrayList.add(new LinkModel("https://img1.baidu.com/it/u=3565017527,409358275&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500", "姜王后"));
        characterModelArrayList.add(new LinkModel("https://img1.baidu.com/it/u=1589768781,245077237&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", "帝辛"));
        characterModelArrayList.add(new LinkModel("https://img1.baidu.com/it/u=4208225265,2356791661&fm=253&fmt=auto&app=138&f=JPEG?w=660&h=467", "殷郊"));


        return characterModelArrayList;
    }

    //搜神记
    public static List<LinkModel> getSouShenJiCharacters() {
        // Seven description-name pairs, shown under 搜神记 by getNovelCategories.
        List<LinkModel> characterModelArrayList = new ArrayList<>();
        characterModelArrayList.add(new LinkModel("原名公孙青阳，后来自己取名公孙轩辕。外号为乌贼、拓跋磁石。是天下罕见的“五德之身”。", "拓拔野"));
        characterModelArrayList.add(new LinkModel("蜃楼城主乔羽之子，木德之身，木族600年前青帝羽卓丞的传承者。", "蚩尤"));
        characterModelArrayList.add(new LinkModel("水族朝阳谷天吴的妹妹，东海雨师国国主", "雨师妾"));
        characterModelArrayList.add(new LinkModel("她自小便被立为木族圣女，常年居于姑射山冰雪宫，修炼冰雪长生诀。天生丽质，清丽脱俗，宛如不食人间烟火的仙子。", "蕾依丽雅"));
        characterModelArrayList.add(new LinkModel("千面妖狐，名列大荒十大妖女之一，善蛊毒，也是蚩尤的妻子。", "晏紫苏"));
        characterModelArrayList.add(new LinkModel("号称大荒十大妖女之二，擅长用毒。被称为大荒第一毒神。", "洛姬雅"));
        characterModelArrayList.add(new LinkModel("火族亚圣女，人称八郡主，天生火灵，炎帝之妹。", "烈烟石"));

        return characterModelArrayList;
    }

    // 佣兵
    public static List<LinkModel> getMercenaryCharacters() {
        // Eight description-name pairs, shown under 佣兵天下 by getNovelCategories.
        List<LinkModel> characterModelArrayList = new ArrayList<>();
        characterModelArrayList.add(new LinkModel("史料记载中第一个被龙、人、神、魔四界共同承认的“佣兵王”。", "艾米"));
        characterModelArrayList.add(new LinkModel("史料记载中第一个神圣巨龙使骑士，他都是传统骑士准则的典范，正直、善良、忠诚、守信、怜悯等一切人类美德的拥有者。", "大青山"));
        characterModelArrayList.add(new LinkModel("史料记载中唯一一个死神龙骑士，俊美的面庞却无法压抑死亡的气息", "池傲天"));
        characterModelArrayList.add(new LinkModel("由于矮人种族的原因，他无法成为龙骑士，擅长谋略尤擅兵法让他成为矮人的异类。", "霍恩斯"));
        characterModelArrayList.add(new LinkModel("不战而屈人之兵交响乐演奏中最强的指挥家。", "易海兰"));
        characterModelArrayList.add(new LinkModel("唯一的S级佣兵团团长，黄金龙佣兵团龙骑士，缅阳帝国国君。", "雷诺尔"));
        characterModelArrayList.add(new LinkModel("艾米帝国池家二少主，红石大帝的小哥，培养出艾米·哈伯、大青山·哈尔克和池傲天三人。", "池寒枫"));
        characterModelArrayList.add(new LinkModel("东魔法帝国女王林雨裳之父，追封艾米帝国安郡王。", "林河"));

        return characterModelArrayList;
    }


    //凡人修仙传

    public static List<LinkModel> getFanRenXiuXianCharacters() {
        // Eleven entries, the longest list, so buildShuffledLinkData turns it into 22 beans.
        List<LinkModel> characterModelArrayList = new ArrayList<>();

        characterModelArrayList.add(new LinkModel("小名二愣子，天南越国镜州青牛镇五里沟人氏，燕族人。", "韩立"));
        characterModelArrayList.add(new LinkModel("韩立道侣。掩月宗女修，本命法宝朱雀环，修炼素女轮回功 。", "南宫婉"));
        characterModelArrayList.add(new LinkModel("韩立红颜知己。真名汪凝，原乱星海妙音门门主之女，韩立平生所遇第一美女、红颜知己。", "紫灵仙子"));
        characterModelArrayList.add(new LinkModel("韩立红颜知己。又名雪玲，本是灵界银月妖狼玲珑仙子两魂之一。", "银月"));
        characterModelArrayList.add(new LinkModel("韩立红颜知己。魁星岛附近的修仙小门派女修，对师姐妍丽重情重义。", "元瑶"));
        characterModelArrayList.add(new LinkModel("韩立红颜知己，名义上的妾侍。落云宗女修，负责管理药园，韩立入落云宗修炼，归其管辖。", "慕沛灵"));
        characterModelArrayList.add(new LinkModel("韩立黄枫谷师姐。经过一些事与非后，爱上韩立，曾经向韩立告白，被一心求大道的韩立拒绝，为等韩立未婚不嫁。", "陈巧倩"));
        characterModelArrayList.add(new LinkModel("韩立旧识。为人高傲，为了驻颜修炼化春决，喜欢男人为她争风吃醋。", "董萱儿"));
        characterModelArrayList.add(new LinkModel("韩立旧识。御灵宗女修，亲切可人，早年曾在太南小会上卖给韩立金竺符笔。", "菡云芝"));
        characterModelArrayList.add(new LinkModel("韩立旧识文樯之女。妙音门女修，外出执行危险任务，父女被韩立所救。", "文思月"));
        characterModelArrayList.add(new LinkModel("韩立好友。与韩立在七玄门相识，其后代厉家代代以武传家并与韩家成了世交延续如此多年。", "厉飞雨"));
        return characterModelArrayList;
    }


    // 单独为每一关都打乱一次所有东西
    public static ArrayList<LinkDataBean> buildShuffledLinkData(List<LinkModel> characterModels) {
        // The output keeps a fixed order: character i gives a title bean at position 2i and an
        // img1 bean at 2i+1. Only the fifth constructor argument of the second bean is randomized.
        // A null list throws at size(). An empty list returns an empty result without ever calling
        // Random.
        ArrayList<LinkDataBean> linkData = new ArrayList<>();
        int size = characterModels.size();

        // indices starts as 0..size-1 and loses one element per iteration, so while i < size it
        // still holds size - i values and nextInt always gets a positive bound.
        ArrayList<Integer> indices = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            indices.add(i);
        }

        // A new unseeded Random per call gives a different permutation each time. Results
        // therefore cannot be reproduced in tests unless a seeded Random is used here.
        Random random = new Random();
        // 先存标题
        for (int i = 0; i < size; i++) {
            // Title beans use "1" and 0 and repeat i as both the second and the fifth argument, so
            // their fifth value is always their own index.
            LinkDataBean linkDataBean = new LinkDataBean(characterModels.get(i).title, i, "1", 0, i);
            linkData.add(linkDataBean);

            // 从indices中随机获取一个值
            int randomIndex = random.nextInt(indices.size());
            int id = indices.get(randomIndex);
            Log.d("TAG", "getLink: " + id);

            // The second bean keeps i as its second argument, matching its title bean, while its
            // fifth argument is the drawn id. The link between the two beans of a character
            // therefore survives the shuffle.
            LinkDataBean linkDataBean2 = new LinkDataBean(characterModels.get(i).img1, i, "0", 1, id);
            linkData.add(linkDataBean2);

            // 从indices中移除已经选中的值
            indices.remove(randomIndex);
        }

        // The result holds 2 * size beans, in title and img1 pairs.
        return linkData;
    }


    public static List<LinkModel> getNovelCategories() {
        List<LinkModel> novelCategories = new ArrayList<>();
        // Three-argument form: category name, one cover image URL and freshly shuffled data. The
        // four categories keep this insertion order.
        novelCategories.add(new LinkModel("搜神记", "https://www.kfzimg.com/sw/kfzimg/3602/031b7127aad30e8e15_b.jpg", buildShuffledLinkData(getSouShenJiCharacters())));
        novelCategories.add(new LinkModel("佣兵天下", "https://img1.baidu.com/it/u=922680650,846762006&fm=253&fmt=auto&app=138&f=JPEG?w=480&h=640", buildShuffledLinkData(getMercenaryCharacters())));
        novelCategories.add(new LinkModel("凡人修仙传", "https://qdreaderpic-1252317822.file.myqcloud.com/60196585/126bd24f336741539be867b65bf27601.jpg", buildShuffledLinkData(getFanRenXiuXianCharacters())));
        novelCategories.add(new LinkModel("三寸人间", "https://pic.rmb.bdstatic.com/1529573411e7d5841c4b41d60139ede2a334a1cd2c.png", buildShuffledLinkData(getSanCunRenJianCharacters())));
        return novelCategories;
    }
    /**
     * Uses a longer constructor: name, five image URLs, then shuffled data. Each URL repeats one
     * from the matching character list. For example, 狂飙 uses the first five of
     * getKuangbiaoCharacters, so 孟钰 is left out of the URL set but still appears in the shuffled
     * data.
     */
    public static List<LinkModel> getFeaturedCategories() {
    List<LinkModel> novelCategories = new ArrayList<>();
    novelCategories.add(new LinkModel("狂飙", "https://img1.baidu.com/it/u=436708933,3428653040&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=360", "https://img2.baidu.com/it/u=3602319944,2708434019&fm=253&fmt=auto&app=120&f=JPEG?w=660&h=430", "https://img1.baidu.com/it/u=1945402092,1777779010&fm=253&fmt=auto&app=120&f=JPEG?w=607&h=421", "https://img1.baidu.com/it/u=2408549062,1918676236&fm=253&fmt=auto&app=120&f=JPEG?w=630&h=500", "https://img0.baidu.com/it/u=178406353,959648627&fm=253&fmt=auto&app=120&f=JPEG?w=626&h=370", buildShuffledLinkData(getKuangbiaoCharacters())));
    novelCategories.add(new LinkModel("长安三万里", "https://img0.baidu.com/it/u=3904061887,2130338027&fm=253&fmt=auto&app=120&f=JPEG?w=919&h=570","https://img0.baidu.com/it/u=1204026818,1877840053&fm=253&fmt=auto&app=138&f=JPEG?w=1692&h=800","https://img0.baidu.com/it/u=4067014271,497145132&fm=253&fmt=auto&app=138&f=GIF?w=475&h=399","https://img1.baidu.com/it/u=3885406539,3227208407&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500","https://bkimg.cdn.bcebos.com/pic/9f2f070828381f30e9241278fe565b086e061c955a90?x-bce-process=image/format,f_auto/resize,m_lfit,limit_1,w_270", buildShuffledLinkData(getChangAnCharacters())));
    novelCategories.add(new LinkModel("封神演义", "https://img0.baidu.com/it/u=3483580113,1338142630&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889","https://img1.baidu.com/it/u=1069375486,2292221316&fm=253&fmt=auto&app=120&f=JPEG?w=1280&h=800","https://img2.baidu.com/it/u=2856221089,843936898&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=321","https://img1.baidu.com/it/u=158078781,846964583&fm=253&fmt=auto&app=138&f=JPEG?w=785&h=500","https://img2.baidu.com/it/u=3637524741,2851380308&fm=253&fmt=auto&app=138&f=JPEG?w=864&h=486", buildShuffledLinkData(getFengShenCharacters())));
        // Returns three categories in fixed order, each with data reshuffled on this call.
        return novelCategories;
    }


}
