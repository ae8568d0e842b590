"""Makes the AARs' resources readable by Debian's aapt (Android 10), in place under the folder given:
<id name="x"/> in values becomes <item type="id" name="x"/>; attrs and style items of android: attributes newer
than API 29 are dropped; folders qualified -v30 and up, which need newer framework resources, are dropped, but for layouts (Glance's
layout-v31 and -v33 use none, and its code on API 33 and up names layouts that only they hold)."""
import os, re, shutil, sys

NEWER = re.compile(r'android:(lStar|windowSplashScreen\w*|windowLayoutInDisplayCutoutMode_unused|\w*[Ff]orceDarkAllowed_unused)')

def newer_folder(name):
    m = re.search(r'-v(\d+)', name)
    return m is not None and int(m.group(1)) > 29 and not name.startswith('layout')

root = sys.argv[1]
for lib in os.listdir(root):
    res = os.path.join(root, lib, 'res')
    if not os.path.isdir(res):
        continue
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        if newer_folder(folder):
            shutil.rmtree(path)
            continue
        if not folder.startswith('values'):
            continue
        for f in os.listdir(path):
            p = os.path.join(path, f)
            s = open(p, encoding='utf-8').read()
            t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
            t = re.sub(r'<attr name="(' + NEWER.pattern + r')"[^>]*/>', '', t)
            t = re.sub(r'<attr name="(' + NEWER.pattern + r')"[^>]*>.*?</attr>', '', t, flags=re.S)
            t = re.sub(r'<item name="(' + NEWER.pattern + r')"[^>]*>.*?</item>', '', t, flags=re.S)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)
