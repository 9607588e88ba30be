"""Stand-in for the app's video and ad servers, data in memory. The app reaches it as its HTTP proxy on
localhost:8099. Start: python3 stubs/videoapi.py"""
import json
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

CATEGORIES = [{'id': 1, 'name': 'Folk'}, {'id': 2, 'name': 'Sufi'}]
SUBCATEGORIES = [{'id': 11, 'categoryid': 1, 'name': 'Wedding'}, {'id': 21, 'categoryid': 2, 'name': 'Kafi'}]
# later in the list is newer
VIDEOS = [dict(videoid=f'v{i}', title=t, categoryid=s // 10, subcategoryid=s, views=n, hd=hd)
          for i, (t, s, n, hd) in enumerate([('Wedding Song', 11, 40, False), ('Desert Kafi', 21, 90, True),
                                             ('River Song', 11, 70, True), ('Night Kafi', 21, 20, False),
                                             ('Harvest Song', 11, 10, True)], 1)]
ADS = [{'adid': 'a1', 'url': 'http://ads.example/1'}, {'adid': 'a2', 'url': 'http://ads.example/2'}]
users, favourites, history, comments, reviews, errors, adfree, seen = {}, {}, {}, {}, [], [], set(), {}


def page(videos, q, size=2):
    offset = int(q['offset'])
    return videos[offset:offset + size]


def newest(test=lambda v: True):
    return [v for v in reversed(VIDEOS) if test(v)]


def most_viewed():
    return sorted(VIDEOS, key=lambda v: -v['views'])


def video(videoid):
    return next(v for v in VIDEOS if v['videoid'] == videoid)


class Api:
    def getTrendingVideos(q): return page(most_viewed(), q)
    def getHomeVideos(q): return page(newest(), q)
    getLatestVideos = getHomeVideos
    def getHDVideos(q): return page(newest(lambda v: v['hd']), q)
    def getSearchVideos(q): return page(newest(lambda v: q['keyword'].lower() in v['title'].lower()), q)
    def getHomeVideosByCategoryId(q): return page(newest(lambda v: v['categoryid'] == int(q['categoryid'])), q)
    def getHomeVideosBySubCategoryId(q):
        return page(newest(lambda v: v['subcategoryid'] == int(q['subcategoryid'])), q)
    def getCategories(q): return CATEGORIES
    def getSubcategories(q): return SUBCATEGORIES
    def getUserId(q): return users.setdefault(q['deviceid'], f'u{len(users) + 1}')

    def setFavouriteVideo2(q):
        favs = favourites.setdefault(q['userid'], [])
        favs.remove(q['videoid']) if q['videoid'] in favs else favs.append(q['videoid'])
        return {'favourite': q['videoid'] in favs}

    def getFavouriteVideos2(q): return [video(i) for i in favourites.get(q['userid'], [])]

    def insertUserVideo(q):
        history.setdefault(q['userid'], []).append(q['videoid'])
        return 'inserted'

    def getHistoryVideos2(q): return page([video(i) for i in reversed(history.get(q['userid'], []))], q)

    def getSuggestedVideos2(q):
        return {'favourite': q['videoid'] in favourites.get(q['userid'], []),
                'videos': newest(lambda v: v['categoryid'] == int(q['categoryid']) and v['videoid'] != q['videoid'])}

    def addComment(q):
        comments.setdefault(q['videoid'], []).append({'userid': q['userid'], 'comment': q['comment']})
        return 'added'

    def getComments(q): return comments.get(q['videoid'], [])

    def saveReview(q):
        reviews.append((q['userid'], float(q['rating']), q['review']))
        return 'saved'

    def updateVideoError(q):
        errors.append((q['videoid'], q['userid'], q['reason']))
        return 'reported'

    def updateOnServerThatUserMadeAdFree(q):
        adfree.add(q['userid'])
        return 'updated'

    def getSettings(q): return {'youtubeApi': 'stub-key', 'adsVisibility': q['userid'] not in adfree}
    def getAdsForVideoApp(q): return next((a for a in ADS if a['adid'] not in seen.get(q['uid'], [])), None)

    def updateAdsSeen(q):
        seen.setdefault(q['uid'], set()).add(q['adid'])
        return 'seen'

    updateBackAdsSeen = updateAdsSeen

    def getNotificationVideo(q):
        watched = history.get(q['userid'], [])
        return next((v for v in most_viewed() if v['videoid'] not in watched), None) if q['userid'] else None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        endpoint = getattr(Api, url.path.rsplit('/', 1)[-1].removesuffix('.php'), None)
        answer = endpoint and endpoint(q)
        if answer is None:
            return self.send_error(404)
        body = (answer if isinstance(answer, str) else json.dumps(answer)).encode()
        self.send_response(200)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


ThreadingHTTPServer(('localhost', 8099), Handler).serve_forever()
