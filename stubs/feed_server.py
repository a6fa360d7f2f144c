# Stand-in for the two feed servers: the HTTP proxy on 127.0.0.1:8080, answering from feeds.json.
import json, os, re
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import urlsplit, parse_qsl

FEEDS = json.load(open(os.path.join(os.path.dirname(__file__), 'feeds.json')))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        ask = dict(parse_qsl(url.query), **dict(re.findall(r'/(cid|lastTime)/([^/]+)', url.path)))
        items = [i for i in FEEDS.get(ask.get('cid'), []) if int(i['time']) < int(ask.get('lastTime', 0))]
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(items).encode())


HTTPServer(('127.0.0.1', 8080), Handler).serve_forever()
