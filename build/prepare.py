#!/usr/bin/env python3
"""Build step that Maven runs before the compilers (generate-sources).

1. Puts each AAR's classes.jar (and libs/*.jar) on the class path by unpacking it into
   target/aar-classes and copying that into target/classes (androidx.test: test-classes),
   and gathers its res/.
2. Links src/main/res with the AARs' res (and src/main/assets) by Debian's aapt against framework-res.apk, with
   public.xml pinning every name that the hand-kept R files give to its given id; generates R
   for every package that the code takes R or R2 (ButterKnife) from, and for each AAR.
3. Sets the linked package id from 0x7f to 0x7e (resources.arsc, compiled XML, generated R),
   so that the numeric ids in the code resolve at run time.
4. Writes ARouter's route tables for the @Route classes in the build (what its annotation
   processor makes), then stages src/main/java less build/excluded.txt, stubs/*, the generated
   R and the tables into target/staging/java, where both compilers read.
5. Given the compile class path (Maven passes it), compiles the Kotlin sources there into
   target/classes, against the Java sources beside them; javac follows (maven-compiler-plugin).
"""
import glob
import hashlib
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
STAGING = os.path.join(TARGET, 'staging', 'java')
TYPE_IDS = {'attr': 1, 'drawable': 2, 'id': 3, 'layout': 4, 'string': 5}
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def read_excluded():
    entries = []
    with open(os.path.join(ROOT, 'build', 'excluded.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                entries.append(line.split()[0].rstrip('/'))
    return entries


def is_excluded(rel, entries_set, dirs):
    if rel in entries_set:
        return True
    parts = rel.split('/')
    for i in range(1, len(parts)):
        if '/'.join(parts[:i]) in dirs:
            return True
    return False


def source_files():
    """(relative path, absolute path) of every source the build compiles.

    BUILD_INCLUDE (paths relative to src/main/java, ':'-separated) brings listed files or
    folders in although the list names them, for a developer's trial build in a sandbox."""
    include = [p.rstrip('/') for p in os.environ.get('BUILD_INCLUDE', '').split(':') if p]
    entries = [e for e in read_excluded()
               if not any(e == i or e.startswith(i + '/') for i in include)]
    entries_set = set(entries)
    dirs = {e for e in entries if os.path.isdir(os.path.join(SRC, e))}
    out = []
    for base, _, files in os.walk(SRC):
        for name in files:
            if name.endswith('.java') or name.endswith('.kt'):
                abs_path = os.path.join(base, name)
                rel = os.path.relpath(abs_path, SRC)
                forced = any(rel == i or rel.startswith(i + '/') for i in include)
                if forced or not is_excluded(rel, entries_set, dirs):
                    out.append((rel, abs_path))
    for stub in sorted(glob.glob(os.path.join(ROOT, 'stubs', '*'))):
        for base, _, files in os.walk(stub):
            for name in files:
                if name.endswith('.java') or name.endswith('.kt'):
                    abs_path = os.path.join(base, name)
                    out.append((os.path.relpath(abs_path, stub), abs_path))
    return out


# ---------------------------------------------------------------- AARs
# What Jetifier does to ARouter in an app built on AndroidX: its support-library references name the
# AndroidX classes, so that a fragment route's instance (an AndroidX fragment) gets its arguments.
JETIFY = {b'android/support/v4/app/Fragment': b'androidx/fragment/app/Fragment',
          b'android/support/v4/app/ActivityCompat': b'androidx/core/app/ActivityCompat'}


def jetify(path):
    data = open(path, 'rb').read()
    if not any(k in data for k in JETIFY):
        return
    out, i = bytearray(data[:10]), 10
    count = struct.unpack('>H', data[8:10])[0]
    n = 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFY.items():
                text = text.replace(old + b';', new + b';').replace(old + b'$', new + b'$')
                if text == old:
                    text = new
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            i += 3 + length
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
            if tag in (5, 6):
                n += 1
        n += 1
    out += data[i:]
    open(path, 'wb').write(bytes(out))


def unpack_aars():
    """Returns [(package, res dir, aar)] of every AAR."""
    libs, new_classes, markers = [], set(), []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '**', '*.aar'), recursive=True)):
        name = os.path.basename(aar)[:-4]
        test = '/androidx/test/' in aar
        dest = os.path.join(TARGET, 'aar-test-classes' if test else 'aar-classes')
        stamp = os.path.join(TARGET, 'aar-stamps', name + '.jetified')  # made again when the jetify step changes
        res_dir = os.path.join(TARGET, 'aar-res', name, 'res')
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            package = ET.fromstring(z.read('AndroidManifest.xml')).get('package')
            if not os.path.exists(stamp):
                jars = [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
                for jar in jars:
                    tmp = os.path.join(TARGET, 'aar-tmp.jar')
                    with open(tmp, 'wb') as f:
                        f.write(z.read(jar))
                    with zipfile.ZipFile(tmp) as cz:
                        for entry in cz.namelist():
                            if (entry.endswith('.class') and not entry.startswith('META-INF/')
                                    and not entry.endswith('module-info.class')) \
                                    or entry.endswith('.kotlin_module'):
                                cz.extract(entry, dest)
                                if package.startswith('com.alibaba.android.arouter') and entry.endswith('.class'):
                                    jetify(os.path.join(dest, entry))
                    os.remove(tmp)
                shutil.rmtree(os.path.dirname(res_dir), ignore_errors=True)
                for n in names:
                    if n.startswith('res/') and not n.endswith('/'):
                        z.extract(n, os.path.dirname(res_dir))
                        if n.startswith('res/values') and n.endswith('.xml'):
                            for_aapt1(os.path.join(os.path.dirname(res_dir), n))
                os.makedirs(os.path.dirname(stamp), exist_ok=True)
                open(stamp, 'w').close()
        marker = os.path.join(TARGET, 'test-classes' if test else 'classes', '.aar-' + name + '.jetified')
        if not os.path.exists(marker):
            new_classes.add(test)
            markers.append(marker)
        # The support library is there for the classes ARouter calls; its resources are
        # AndroidX core's under the old names, which the app links already.
        if not test and not package.startswith('android.support'):
            libs.append((package, res_dir if os.path.isdir(res_dir) else None, aar))
    # One copy per class folder, after every AAR is unpacked.
    for test in new_classes:
        shutil.copytree(os.path.join(TARGET, 'aar-test-classes' if test else 'aar-classes'),
                        os.path.join(TARGET, 'test-classes' if test else 'classes'), dirs_exist_ok=True)
    for marker in markers:
        open(marker, 'w').close()
    return libs


def for_aapt1(path):
    """aapt 1 takes no <id> tag and no attr named twice in one declare-styleable."""
    text = open(path, encoding='utf-8').read()
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)

    def dedupe(m):
        seen = set()

        def one(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', one, m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
    open(path, 'w', encoding='utf-8').write(text)


# ---------------------------------------------------------------- resources
def given_ids():
    """{(type, name): id} from the hand-kept R files of the first commit."""
    given = {}
    for path in glob.glob(os.path.join(SRC, '**', 'R.java'), recursive=True) + \
            glob.glob(os.path.join(SRC, '**', 'R.[0-9].java'), recursive=True):
        kind = None
        for line in open(path, encoding='utf-8'):
            m = re.search(r'class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;', line)
            if m and kind in TYPE_IDS:
                given[(kind, m.group(1))] = int(m.group(2), 0)
    return given


def present_resources():
    """Names that src/main/res defines, by type."""
    have = {t: set() for t in TYPE_IDS}
    if not os.path.isdir(RES):
        return have
    for d in os.listdir(RES):
        kind = d.split('-')[0]
        full = os.path.join(RES, d)
        if kind in ('layout', 'drawable'):
            for f in os.listdir(full):
                have[kind].add(f.split('.')[0])
        elif kind == 'values':
            for f in glob.glob(os.path.join(full, '*.xml')):
                root = ET.parse(f).getroot()
                for el in root.iter():
                    name = el.get('name')
                    if not name:
                        continue
                    if el.tag in ('string', 'attr'):
                        have[el.tag].add(name)
                    elif el.tag == 'item' and el.get('type') in have:
                        have[el.get('type')].add(name)
    return have


def write_generated_res(given):
    gen = os.path.join(TARGET, 'gen-res')
    shutil.rmtree(gen, ignore_errors=True)
    if os.path.isdir(RES):
        shutil.copytree(RES, gen)
    os.makedirs(os.path.join(gen, 'values'), exist_ok=True)
    have = present_resources()
    ids, public = [], []
    for (kind, name), value in sorted(given.items(), key=lambda kv: kv[1]):
        if kind == 'id':
            ids.append('    <item type="id" name="%s"/>' % name)
        elif name not in have[kind]:
            continue
        public.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, (value & 0x00ffffff) | 0x7f000000))
    with open(os.path.join(gen, 'values', 'zz_given_ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(ids))
    with open(os.path.join(gen, 'values', 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(public))
    return gen


def all_sources():
    """Every source, in the build or not, so that R exists for a file before it comes in."""
    out = []
    for top in [SRC] + glob.glob(os.path.join(ROOT, 'stubs', '*')):
        for base, _, files in os.walk(top):
            out += [(None, os.path.join(base, n)) for n in files if n.endswith(('.java', '.kt'))]
    return out


def r_references(sources):
    """{(package, 'R' or 'R2'): {type: {name}}}: what the code takes from each package's R."""
    refs = {}
    for _, path in sources:
        text = open(path, encoding='utf-8', errors='replace').read()
        own = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        imported = {m.group(2): m.group(1) for m in re.finditer(r'^\s*import\s+([\w.]+)\.(R2?)\b\s*;?\s*$', text, re.M)}
        for m in re.finditer(r'^\s*import\s+([\w.]+)\.(R2?)\b', text, re.M):
            refs.setdefault((m.group(1), m.group(2)), {})
        # `import pkg.R.kind` (Kotlin, or Java with its semicolon): then `kind.name` takes from pkg's R.
        for m in re.finditer(r'^\s*import\s+([\w.]+)\.(R2?)\.([a-z]\w*)\s*;?\s*$', text, re.M):
            for n in re.finditer(r'(?<![\w$.])%s\.(\w+)' % re.escape(m.group(3)), text):
                refs.setdefault((m.group(1), m.group(2)), {}).setdefault(m.group(3), set()).add(n.group(1))
        # `import pkg.R as Alias` (Kotlin): then `Alias.kind.name` takes from pkg's R.
        for m in re.finditer(r'^\s*import\s+([\w.]+)\.(R2?)\s+as\s+(\w+)\s*$', text, re.M):
            for n in re.finditer(r'(?<![\w$.])%s\.(\w+)\.(\w+)' % re.escape(m.group(3)), text):
                refs.setdefault((m.group(1), m.group(2)), {}).setdefault(n.group(1), set()).add(n.group(2))
        for m in re.finditer(r'(?<![\w$])((?:[a-z_]\w*\.)*)(R2?)\.(\w+)\.(\w+)', text):
            prefix, cls, kind, name = m.group(1).rstrip('.'), m.group(2), m.group(3), m.group(4)
            pkg = prefix or imported.get(cls) or (own.group(1) if own else None)
            if not pkg or pkg == 'android' or kind[0].isupper():
                continue
            refs.setdefault((pkg, cls), {}).setdefault(kind, set()).add(name)
    return refs


def parse_r(path):
    """{type: {name: declaration}} from aapt's R.java."""
    table, kind = {}, None
    text = re.sub(r'/\*.*?\*/', '', open(path).read(), flags=re.S)
    for m in re.finditer(r'public static final class (\w+) \{|public static final int(\[\])? (\w+)\s*=\s*(\{[^}]*\}|[^;]+);', text):
        if m.group(1):
            kind = m.group(1)
            table.setdefault(kind, {})
        else:
            table[kind][m.group(3)] = m.group(0)
    return table


def write_r(gen_r, pkg, cls, wanted, table):
    out = ['/* Generated by build/prepare.py from the linked resources. */', 'package %s;' % pkg, '',
           'public final class %s {' % cls]
    for kind in sorted(wanted):
        decls = [table[kind][n] for n in sorted(wanted[kind]) if n in table.get(kind, {})]
        if decls:
            out.append('    public static final class %s {' % kind)
            out += ['        ' + d for d in decls]
            out.append('    }')
    out.append('}')
    path = os.path.join(gen_r, pkg.replace('.', '/'), cls + '.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(out) + '\n')


def aar_symbols(aar):
    """{type: {name}} from an AAR's R.txt: the library's own resources."""
    wanted = {}
    with zipfile.ZipFile(aar) as z:
        if 'R.txt' in z.namelist():
            for line in z.read('R.txt').decode().splitlines():
                parts = line.split()
                if len(parts) >= 3:
                    wanted.setdefault(parts[1], set()).add(parts[2])
    return wanted


def link(libs):
    gen = write_generated_res(given_ids())
    manifest_pkg = ET.parse(MANIFEST).getroot().get('package')
    gen_r = os.path.join(TARGET, 'gen-r')
    shutil.rmtree(gen_r, ignore_errors=True)
    os.makedirs(gen_r)
    apk = os.path.join(TARGET, 'app.apk')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-S', gen]
    for _, res, _ in libs:
        if res:
            cmd += ['-S', res]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['-F', apk + '.tmp', '-J', gen_r]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    set_package_id(apk + '.tmp', apk)
    os.remove(apk + '.tmp')
    main_r = os.path.join(gen_r, manifest_pkg.replace('.', '/'), 'R.java')
    text = re.sub(r'0x7f([0-9a-f]{6})', r'0x7e\1', open(main_r).read())
    open(main_r, 'w').write(text)
    table = parse_r(main_r)
    # Each library's R holds its own resources (its R.txt); each package of the app's own code
    # gets an R (and R2 for ButterKnife) with the names that the code takes from it.
    for pkg, _, aar in libs:
        if pkg != manifest_pkg:
            write_r(gen_r, pkg, 'R', aar_symbols(aar), table)
    for (pkg, cls), wanted in r_references(all_sources()).items():
        if (pkg, cls) != (manifest_pkg, 'R') and pkg not in {p for p, _, _ in libs}:
            write_r(gen_r, pkg, cls, wanted, table)
    return gen_r


# ---------------------------------------------------------------- package id 0x7f -> 0x7e
def fix_ref(value):
    return (value & 0x00ffffff) | 0x7e000000 if (value >> 24) == 0x7f else value


def fix_res_value(buf, off):
    """Res_value at off: size(2) res0(1) dataType(1) data(4)."""
    data_type = buf[off + 3]
    if data_type in (1, 2, 7, 8):
        struct.pack_into('<I', buf, off + 4, fix_ref(struct.unpack_from('<I', buf, off + 4)[0]))


def fix_arsc(data):
    buf = bytearray(data)
    _, header_size, _ = struct.unpack_from('<HHI', buf, 0)
    pos = header_size
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:
            fix_package(buf, pos, chsize, csize)
            # A library chunk naming the package under 0x7e lets the resource loader map that id
            # when it follows a style's parent and item names (0x7f is mapped without one).
            name = bytes(buf[pos + 12:pos + 12 + 256])
            lib = struct.pack('<HHII', 0x0203, 12, 12 + 4 + 256, 1) + struct.pack('<I', 0x7e) + name
            buf[pos + csize:pos + csize] = lib
            struct.pack_into('<I', buf, pos + 4, csize + len(lib))
            csize += len(lib)
        pos += csize
    struct.pack_into('<I', buf, 4, len(buf))
    return bytes(buf)


def fix_package(buf, start, header_size, size):
    if struct.unpack_from('<I', buf, start + 8)[0] == 0x7f:
        struct.pack_into('<I', buf, start + 8, 0x7e)
    pos = start + header_size
    end = start + size
    while pos < end:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0201:
            fix_type(buf, pos, chsize)
        pos += csize


def fix_type(buf, start, header_size):
    flags = buf[start + 9]
    entry_count, entries_start = struct.unpack_from('<II', buf, start + 12)
    for i in range(entry_count):
        if flags & 0x01:  # sparse
            idx, off16 = struct.unpack_from('<HH', buf, start + header_size + 4 * i)
            offset = off16 * 4
        else:
            offset = struct.unpack_from('<I', buf, start + header_size + 4 * i)[0]
            if offset == 0xFFFFFFFF:
                continue
        entry = start + entries_start + offset
        esize, eflags = struct.unpack_from('<HH', buf, entry)
        if eflags & 0x0001:  # complex: ResTable_map_entry
            parent_off = entry + 8
            struct.pack_into('<I', buf, parent_off, fix_ref(struct.unpack_from('<I', buf, parent_off)[0]))
            count = struct.unpack_from('<I', buf, entry + 12)[0]
            m = entry + esize
            for _ in range(count):
                struct.pack_into('<I', buf, m, fix_ref(struct.unpack_from('<I', buf, m)[0]))
                fix_res_value(buf, m + 4)
                m += 12
        else:
            fix_res_value(buf, entry + esize)


def fix_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for p in range(pos + chsize, pos + csize, 4):
                struct.pack_into('<I', buf, p, fix_ref(struct.unpack_from('<I', buf, p)[0]))
        elif ctype == 0x0102:  # start element
            ext = pos + chsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                fix_res_value(buf, ext + attr_start + i * attr_size + 12)
        elif ctype == 0x0104:  # CDATA
            fix_res_value(buf, pos + chsize + 4)
        pos += csize
    return bytes(buf)


def set_package_id(src, dest):
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dest, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == 'resources.arsc':
                data = fix_arsc(data)
                zout.writestr(info, data, compress_type=zipfile.ZIP_STORED)
                continue
            if info.filename.endswith('.xml'):
                data = fix_xml(data)
            zout.writestr(info, data)


# ---------------------------------------------------------------- ARouter tables
def route_value(expr, text, own_pkg, staged):
    """The Java form of an @Route path: a literal, or a constant named through the file's imports."""
    expr = expr.strip()
    if re.fullmatch(r'"[^"]*"', expr):
        return expr if expr != '""' else None
    head = expr.split('.')[0]
    imp = re.search(r'^\s*import\s+([\w.]+\.%s)\s*;?\s*$' % re.escape(head), text, re.M)
    owner = imp.group(1) if imp else own_pkg + '.' + head
    if not any(rel.startswith(owner.replace('.', '/') + '.') for rel in staged):
        return None
    return owner + expr[len(head):]


def write_routes(sources, gen_r):
    """What ARouter's annotation processor makes: the route table of each @Route class that is
    built, in com.alibaba.android.arouter.routes (the root by group, one group class for all)."""
    staged = {rel for rel, _ in sources}
    routes = []
    for rel, path in sources:
        text = open(path, encoding='utf-8', errors='replace').read()
        own = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        for m in re.finditer(r'@Route\(\s*path\s*=\s*([^,)]+)[^)]*\)[^{]*?\bclass\s+(\w+)', text, re.S):
            value = route_value(m.group(1), text, own.group(1), staged)
            if value:
                routes.append((value, own.group(1) + '.' + m.group(2)))
    interceptors = []
    for rel, path in sources:
        text = open(path, encoding='utf-8', errors='replace').read()
        own = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        for m in re.finditer(r'@Interceptor\(\s*priority\s*=\s*(\d+)[^)]*\)[^{]*?\bclass\s+(\w+)', text, re.S):
            interceptors.append((m.group(1), own.group(1) + '.' + m.group(2)))
    out = os.path.join(gen_r, 'com', 'alibaba', 'android', 'arouter', 'routes')
    os.makedirs(out, exist_ok=True)
    open(os.path.join(out, 'ARouter$$Interceptors$$app.java'), 'w').write("""package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import java.util.Map;

/** Made by build/prepare.py from the @Interceptor classes in the build: each by its priority. */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
%s
    }
}
""" % '\n'.join('        interceptors.put(%s, %s.class);' % (p, c) for p, c in interceptors))
    puts = '\n'.join('        atlas.put(%s, RouteMeta.build(typeOf(%s.class), %s.class, %s, groupOf(%s), -1, -2147483648));'
                     % (v, c, c, v, v) for v, c in routes)
    paths = ', '.join(v for v, _ in routes)
    open(os.path.join(out, 'ARouter$$Group$$app.java'), 'w').write("""package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/** Made by build/prepare.py from the @Route classes in the build. */
public class ARouter$$Group$$app implements IRouteGroup {
    static final String[] PATHS = {%s};

    static String groupOf(String path) {
        return path.substring(1, path.indexOf('/', 1) > 0 ? path.indexOf('/', 1) : path.length());
    }

    private static RouteType typeOf(Class<?> c) {
        if (android.app.Activity.class.isAssignableFrom(c)) return RouteType.ACTIVITY;
        if (IProvider.class.isAssignableFrom(c)) return RouteType.PROVIDER;
        if (androidx.fragment.app.Fragment.class.isAssignableFrom(c) || android.app.Fragment.class.isAssignableFrom(c)) return RouteType.FRAGMENT;
        return RouteType.UNKNOWN;
    }

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
%s
    }
}
""" % (paths, puts))
    open(os.path.join(out, 'ARouter$$Root$$app.java'), 'w').write("""package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/** Made by build/prepare.py: each route group to the table that holds it. */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        for (String path : ARouter$$Group$$app.PATHS) {
            routes.put(ARouter$$Group$$app.groupOf(path), ARouter$$Group$$app.class);
        }
    }
}
""")


# ---------------------------------------------------------------- staging
def stage(sources, gen_r):
    wanted = {}
    for rel, path in sources:
        wanted[rel] = path
    for base, _, files in os.walk(gen_r):
        for name in files:
            path = os.path.join(base, name)
            wanted[os.path.relpath(path, gen_r)] = path
    if os.path.isdir(STAGING):
        for base, _, files in os.walk(STAGING):
            for name in files:
                rel = os.path.relpath(os.path.join(base, name), STAGING)
                if rel not in wanted:
                    os.remove(os.path.join(base, name))
    for rel, path in wanted.items():
        dest = os.path.join(STAGING, rel)
        if os.path.exists(dest) and open(dest, 'rb').read() == open(path, 'rb').read():
            continue
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copyfile(path, dest)


KOTLIN_VERSION = '1.9.25'
# The framework's own @Nullable marks (android-all carries them, the SDK's android.jar only as
# warnings) are ignored, as the app's Kotlin was compiled against android.jar: findViewById<T>(id)
# stays T!.
KOTLIN_ARGS = ['-no-stdlib', '-no-reflect', '-nowarn', '-jvm-target', '1.8', '-language-version', '1.4',
               '-api-version', '1.4', '-Xjvm-default=all-compatibility', '-Xskip-metadata-version-check',
               '-Xnullability-annotations=@android.annotation:ignore']


def kotlin_compiler():
    m2 = os.path.expanduser('~/.m2/repository')
    jars = ['org/jetbrains/kotlin/%s/%s/%s-%s.jar' % (a, KOTLIN_VERSION, a, KOTLIN_VERSION) for a in
            ('kotlin-compiler-embeddable', 'kotlin-stdlib', 'kotlin-script-runtime', 'kotlin-reflect',
             'kotlin-daemon-embeddable')]
    jars += ['org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
             'org/jetbrains/annotations/13.0/annotations-13.0.jar']
    return ['java', '-Xmx3g', '-cp', ':'.join(os.path.join(m2, j) for j in jars),
            'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler']


def compile_kotlin(classpath):
    sources = []
    for base, _, files in os.walk(STAGING):
        sources += [os.path.join(base, n) for n in files if n.endswith(('.kt', '.java'))]
    if not any(s.endswith('.kt') for s in sources):
        return
    # kotlinc leaves its own output folder off the class path, so it writes beside target/classes
    # (which holds the AARs' classes) and the result is copied in for javac.
    out = os.path.join(TARGET, 'kotlin-classes')
    stamp = os.path.join(TARGET, 'kotlin.stamp')
    # Every source's name, time and size: a merge can bring in files older than the last compile.
    state = hashlib.sha1(repr(sorted((s, os.path.getmtime(s), os.path.getsize(s)) for s in sources)).encode()
                         ).hexdigest() + ' ' + classpath
    if os.path.exists(stamp) and open(stamp).read() == state:
        return
    args = os.path.join(TARGET, 'kotlinc.args')
    shutil.rmtree(out, ignore_errors=True)
    with open(args, 'w') as f:
        # Each file by name: with a folder, Kotlin would find a Java class only in the file named
        # after it, and the decompiled sources keep some classes beside another one's file.
        f.write('\n'.join(['-d', out, '-cp', classpath, '-module-name', 'miya'] + KOTLIN_ARGS + sources))
    r = subprocess.run(kotlin_compiler() + ['@' + args], capture_output=True, text=True)
    errors = [l for l in (r.stdout + r.stderr).splitlines() if 'error' in l or l.startswith('exception')]
    if r.returncode != 0:
        sys.stderr.write('\n'.join(errors) + '\n')
        sys.exit('kotlinc failed')
    shutil.copytree(out, os.path.join(TARGET, 'classes'), dirs_exist_ok=True)
    open(stamp, 'w').write(state)


def main():
    os.makedirs(TARGET, exist_ok=True)
    import fcntl
    lock = open(os.path.join(TARGET, '.prepare.lock'), 'w')
    fcntl.flock(lock, fcntl.LOCK_EX)
    # The compiler plugin deletes the classes it listed as its own when sources change, and so
    # would take the Kotlin classes of a class that moved from Java to Kotlin: it keeps no list.
    shutil.rmtree(os.path.join(TARGET, 'maven-status'), ignore_errors=True)
    sources = source_files()
    libs = unpack_aars()
    gen_r = link(libs)
    write_routes(sources, gen_r)
    stage(sources, gen_r)
    if len(sys.argv) > 1:
        compile_kotlin(sys.argv[1])


if __name__ == '__main__':
    main()
